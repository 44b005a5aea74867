package app.callback2;

public interface IntCallback {
    public abstract void onIndex(int i);
}
