/*
 * A Session that ignores its parameters and lists ODA tokens, sending the answer on itself.
 */
package app.bridge.replenish.callback;

import app.bridge.replenish.ReplenishHandler;
import app.bridge3.Session;

public class ReplenishListHandler extends Session {

    @Override
    public void execute(String... params) {
        ReplenishHandler.listOdaTokens(this);
    }
}
