package app.client;

/**
 * The enrolment's shared state: the status that the code generation was asked for (GenerateC2DHandler hands it
 * in before it builds a code).
 */
public final class SharedInstance {
    private static final SharedInstance instance = new SharedInstance();

    private volatile int status;

    private SharedInstance() {
    }

    public static SharedInstance getInstance() {
        return instance;
    }

    public void onStatus(int status) {
        this.status = status;
    }
}
