package app.core2;

public interface CompletionListener {
    public void onFinished();
}
