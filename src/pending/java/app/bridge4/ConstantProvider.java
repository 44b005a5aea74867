package app.bridge4;

import app.core2.AppSession;

import runtime.script.core.api.providers.ConstantSource;

public class ConstantProvider implements ConstantSource {
    @Override
    public String getConstant(String name) {
        try {
            return AppSession.getInstance().getConstant(name);
        } catch (AppBridgeErrorF appBridgeErrorF) {
            return null;
        }
    }
}
