package app.codes;

public interface Clock {

    void reset();

    long elapsed();

    long start();
}
