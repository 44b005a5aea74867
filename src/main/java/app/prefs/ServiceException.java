package app.prefs;

public abstract class ServiceException extends RuntimeException {

    /**
     * Returns a description of the error.
     *
     * @return error description
     */
    public abstract String describe();

}
