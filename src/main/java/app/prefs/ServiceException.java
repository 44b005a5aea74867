package app.prefs;

public abstract class ServiceException extends RuntimeException {

    /**
     * Returns a description of the error.
     *
     * @return error description
     */
    public abstract String describe();

    /** The description, under the name the screen loader reads it by. */
    public String getDetail() {
        return describe();
    }

}
