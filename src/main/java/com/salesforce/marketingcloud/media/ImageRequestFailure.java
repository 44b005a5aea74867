package com.salesforce.marketingcloud.media;

public class ImageRequestFailure extends RuntimeException {

}
