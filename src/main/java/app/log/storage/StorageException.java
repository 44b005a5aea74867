package app.log.storage;

public class StorageException extends RuntimeException {

}
