package app.cache;

public class CacheMiss extends RuntimeException {

}
