package app.callback2;

public class CallbackWrapper implements StringCallback {
    public StringCallback listener;

    public CallbackWrapper(StringCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onValue(String str) {
        try {
            StringCallback l = listener;
            if (l != null)
                l.onValue(str);
        } catch (CallbackException e) {}
    }
}
