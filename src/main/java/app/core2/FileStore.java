package app.core2;

// A failure with its error code.
public class FileStore extends CodedException {
    public FileStore(int code, String message) {
        super(code, message);
    }
}
