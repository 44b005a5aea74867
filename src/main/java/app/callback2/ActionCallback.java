package app.callback2;

import app.codec4.Listener;
import app.strings.StringHelper;
import stringlookup.StringTableGA;

public class ActionCallback extends CallbackWrapper {
    public Listener target;
    public ActionCallback(Listener l, StringCallback base) {
        super(base);
        target = l;
    }
    @Override
    public void onValue(String value) {
        try {
            super.onValue(value);
            if (target != null) {
                if (value != null) {
                    int r = StringTableGA.nextRandom();
                    if (value.equals(StringTableGA.decode(5, r * 4 % r == 0 ? "" : (StringHelper.transform("", 93))))) {
                        target.onClose();
                        return;
                    }
                }
                target.onMessage(value);
            }
        } catch (HandlerException e) {}
    }
}
