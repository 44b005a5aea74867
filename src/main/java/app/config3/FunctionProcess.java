package app.config3;

import app.configuration.ConfigurationPage;
import app.errors3.AppException;
import app.events2.Event2;
import app.events2.EventBus;
import app.prefs.ProcessRunner;
import app.prefs.ServiceRegistry;
import java.util.HashMap;
import java.util.Map;

import app.tables.StringTableGA;
import app.decoder.StringDecoder;
import app.codec.StringDecoderE;

public class FunctionProcess implements Process {

    public ConfigurationPage context;
    public ProcessInfo info;
    public AppException callback;
    public Process delegate;

    public FunctionProcess(ConfigurationPage context, ProcessInfo info) {
        this.context = context;
        this.info = info;
        this.delegate = null;
    }

    public FunctionProcess(ConfigurationPage context, ProcessInfo info, Process delegate) {
        this.context = context;
        this.info = info;
        this.delegate = delegate;
    }

    @Override
    public void start() {
        try {
            if (delegate != null) {
                delegate.start();
            } else {
                dispatch();
            }
        } catch (ProcessException e) {
        }
    }

    @Override
    public void refresh() {
        try {
            if (info.isCacheable() && ProcessRunner.getInstance().isReady()) {
                ProcessRunner.awaitLock();
                final String s = info.getOutput();
                if (s != null && !s.equals("")) {
                    final FunctionProcess self = this;
                    ServiceRegistry.getInstance().post(new Runnable() {

                        @Override
                        public final void run() {
                            try {
                                ConfigurationPage ctx = FunctionProcess.contextOf(self);
                                ServiceRegistry.getInstance().notifyOutput(ctx, self.info.getOutput());
                            } catch (ProcessException e) {
                            }
                        }
                    });
                }
            }
        } catch (ProcessException e) {
        }
    }

    @Override
    public ProcessInfo getInfo() {
        return info;
    }

    @Override
    public void setCallback(AppException callback) {
        try {
            if (delegate != null) {
                delegate.setCallback(callback);
            } else {
                this.callback = callback;
            }
        } catch (ProcessException e) {
        }
    }

    public void dispatch() {
        try {
            if (!info.isCacheable()) {
                if (callback != null) {
                    ProcessRunner.getInstance().handleError(context, callback);
                    return;
                }
                ProcessRunner.getInstance().advance();
            }
        } catch (ProcessException e) {
        }
    }

    public void register() {
        try {
            final FunctionProcess self = this;
            EventBus.getInstance().dispatch(new Event2() {
                @Override
                public final Map<String, String> getAttributes() {
                    try {
                        Map<String, String> map = new HashMap<>();
                        int key = StringTableGA.seed();
                        map.put(StringTableGA.decode(2, key * 4 % key == 0 ? ""
                                : StringDecoder.decode("", 36, 86)), self.info.getKey());
                        return map;
                    } catch (ProcessException e) {
                        return null;
                    }
                }

                @Override
                public final String getType() {
                    int key2 = StringDecoderE.seed();
                    return StringDecoderE.decode(3, key2 * 5 % key2 == 0 ? ""
                            : StringDecoderE.decode(124, ""));
                }
            });
            ServiceRegistry.getMonitors().add(this);
        } catch (ProcessException e) {
        }
    }

    @Override
    public ConfigurationPage getContext() {
        try {
            if (delegate != null) {
                return delegate.getContext();
            }
            return context;
        } catch (ProcessException e) {
            return null;
        }
    }

    public static ConfigurationPage contextOf(FunctionProcess process) {
        return process.context;
    }
}
