package app.bridge4;

import app.core2.AppSession;

import app.bridge.api.providers.ContextProvider;

public class ConstantProvider implements ContextProvider {
    @Override
    public String getConstant(String name) {
        try {
            return AppSession.getInstance().getConstant(name);
        } catch (AppBridgeErrorF appBridgeErrorF) {
            return null;
        }
    }
}
