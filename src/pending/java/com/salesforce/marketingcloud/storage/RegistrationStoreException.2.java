package com.salesforce.marketingcloud.storage;

public class RegistrationStoreException extends RuntimeException {
}
