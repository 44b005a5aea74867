/*
 * Base for commands that report results to a ResultListener. setResultListener stores the
 * listener, and each send method forwards a status code, with or without a payload, to it. Every
 * send method does nothing while no listener is set, so results produced before setResultListener
 * is called are dropped.
 */
package app.bridge3;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import app.payment.wallet.Command;
import app.payment.wallet.MethodRef;
import app.payment.wallet.ResultListener;

public abstract class Session implements Command {
    public ResultListener sink;

    @Override
    public void setResultListener(ResultListener sink) {
        try {
            this.sink = sink;
        } catch (SessionException ignore) {
        }
    }

    public void sendCode(MethodRef method) {
        try {
            if (this.sink != null) {
                this.sink.notify(method.code());
            }
        } catch (SessionException ignore) {
        }
    }

    public void sendSuccess() {
        try {
            if (this.sink != null) {
                this.sink.notify(MethodRef.SUCCESS.code());
            }
        } catch (SessionException ignore) {
        }
    }

    public void sendObject(Object payload) {
        String body;
        // Strings pass through as they are, and anything else becomes Gson JSON. A JsonIOException
        // sends JSON_ERROR instead and returns.
        if (payload instanceof String) {
            body = (String) payload;
        } else {
            Gson gson = new Gson();
            try {
                body = gson.toJson(payload);
            } catch (JsonIOException e) {
                sendCode(MethodRef.JSON_ERROR);
                return;
            }
        }
        if (this.sink != null) {
            this.sink.notify(MethodRef.SUCCESS.code(), body);
        }
    }

    public void sendStrings(String... values) {
        try {
            if (this.sink != null) {
                // The varargs array reaches the listener together with the SUCCESS code.
                this.sink.notify(MethodRef.SUCCESS.code(), values);
            }
        } catch (SessionException ignore) {
        }
    }
}
