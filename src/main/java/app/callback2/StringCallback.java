package app.callback2;

public interface StringCallback {
    public void onValue(String str);
}
