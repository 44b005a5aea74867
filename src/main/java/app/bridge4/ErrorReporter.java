package app.bridge4;

import app.errors3.AppException;
import app.configuration.ConfigurationPage;
import app.prefs.ProcessRunner;
import lookup.StringTableGA;
import texts.StringDecoder;

import app.bridge.api.providers.ErrorProvider;

public class ErrorReporter implements ErrorProvider {

    public final ConfigurationPage account;

    public ErrorReporter(ConfigurationPage account) {
        this.account = account;
    }

    @Override
    public void executeError(int code, String error) {
        try {
            int a = StringDecoder.seed();
            ProcessRunner.getInstance().fallBack(account, new AppException(code, error, StringDecoder.decode((a * 4) % a == 0 ? "" : StringTableGA.decode(83, ""), 63, 4)));
        } catch (AppBridgeErrorL appBridgeErrorL) {
        }
    }
}
