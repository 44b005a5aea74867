package app.cache;

public class CacheOverflow extends RuntimeException {

}
