package app.callback2;

import app.prefs.Session;

public class DefaultCallback implements StringCallback {
    @Override
    public void onValue(String unusedValue) {
        try {
            Session.getInstance().advance();
        } catch (DispatchException e) {}
    }
}
