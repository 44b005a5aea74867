package com.salesforce.marketingcloud.storage;

public class StorageDatabaseException extends RuntimeException {
}
