package app.bridge.replenish.callback;

import app.bridge3.Session;

/**
 * Command that answers whether the ODA data of the stored token params[0] expires soon.
 */
public class ReplenishHandler extends Session {

    @Override
    public void execute(String... params) {
        app.bridge.replenish.ReplenishHandler.getOdaExpiration(this, params[0]);
    }
}
