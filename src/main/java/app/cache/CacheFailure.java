package app.cache;

public class CacheFailure extends RuntimeException {

}
