/*
 * Command that answers execute by loading the stored token entries from the TokenStore singleton
 * and sending them with the SUCCESS code as a JSON array. It ignores its params and sends nothing
 * while no listener is set.
 */
package app.bridge3;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.payment.enroll.TokenStore;
import app.payment.wallet.Command;
import app.payment.wallet.MethodRef;
import app.payment.wallet.ResultListener;

public class TokenListHandler implements Command {
    public ResultListener sink;

    @Override
    public void setResultListener(ResultListener listener) {
        try {
            this.sink = listener;
        } catch (SendFailure ignore) {
        }
    }

    @Override
    public void execute(String... params) {
        try {
            ArrayList<String> tokenList = TokenStore.getInstance().loadEntries();
            Gson gson = new Gson();
            if (this.sink != null) {
                sink.notify(MethodRef.SUCCESS.code(), gson.toJson(tokenList));
            }
        } catch (SendFailure ignore) {
        }
    }
}
