package app.bridge.core;

import com.google.gson.Gson;

import app.codec.LogCategory;
import app.codec.LogLevel;
import app.codec4.Session;
import app.core2.AppSession;
import app.events.EventDispatcher;
import m0.b.s1.e.lookup.Comparer;
import m0.b.s1.e.lookup.Searcher;
import app.prefs.ProcessRunner;
import app.prefs.ServiceRegistry;
import decode.NumberDecoder;
import decode.StringDecoderB;
import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;
import tables.StringTableGA;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Stack;

import net.dorlevan.android.implementation.process.ProcessJSON;

public class NativeBridge implements Searcher, Session, Observer {
    public Stack<Comparer> requestStack;
    public String processJson = null;
    public ProcessJSON processInfo = null;
    public static NativeBridge instance;
    public final ArrayList<Comparer> listeners = new ArrayList<>();

    public static NativeBridge getInstance() { try {
        if (null == instance) { instance = new NativeBridge(); ProcessRunner.getObservable().addObserver(instance); }
        return instance; } catch (BridgeException be) {} return null; }

    @Override
    public boolean accept(String process) { synchronized (listeners) {
        processJson = process;
        requestStack = new Stack<>();
        for (Comparer req : listeners) {
            requestStack.push(req);
        }

        return processNext(); }
    }

    @Override
    public int lookupId(String parameterId) {
        try {
            AppSession session = AppSession.getInstance();
            int key = NumberDecoder.key();
            session.deleteFile(NumberDecoder.decode(key * 2 % key != 0 ? StringTableA.decode(29, 124, "") : "", 5, 2) + parameterId);
        } catch (BridgeException be) {}
        return 0;
    }

    @Override
    public int lookupMatch(String parameterId, String contentType, String errorMessage, String dataArray) {
        Gson gson = new Gson();
        if(!(null == errorMessage || errorMessage.trim().isEmpty())) {
            try {
                gson.fromJson(errorMessage, Object.class);
            } catch (Exception ignored) { EventDispatcher.instance.report(ignored, LogLevel.ERROR); return 104; }
        }
        if(!(null == dataArray || dataArray.trim().isEmpty())) {
            try {
                gson.fromJson(dataArray, Object.class);
            } catch (Exception ignored) { EventDispatcher.instance.report(ignored, LogLevel.ERROR); return 105; }
        }
        AppSession session = AppSession.getInstance();
        int key = NumberDecoder.key();
        String value = session.resolveString(NumberDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 6, 98), 4, 45) + parameterId);
        boolean hasContents = !(null == value || value.trim().isEmpty());
        StringBuilder builder = new StringBuilder();
        int key2 = NumberDecoder.key();
        builder.append(NumberDecoder.decode(key2 * 2 % key2 != 0 ? StringDecoder.decode("", 84, 69) : "", 5, 61)).append(contentType);
        int key3 = NumberDecoder.key();
        builder.append(NumberDecoder.decode(key3 * 4 % key3 == 0 ? "" : StringTableJ.decode("", 78, 106), 3, 30))
                .append(null == errorMessage ? "" : errorMessage);
        int key4 = NumberDecoder.key();
        builder.append(NumberDecoder.decode(key4 * 5 % key4 == 0 ? "" : StringTableGA.decode(2, ""), 2, 82))
                .append(null == dataArray ? "" : dataArray);
        int key5 = NumberDecoder.key();
        value = builder.append(NumberDecoder.decode(key5 * 2 % key5 == 0 ? "" : StringTableGA.decode(16, ""), 2, 108)).toString();
        AppSession preferences = AppSession.getInstance();
        int key6 = NumberDecoder.key();
        preferences.setPreference(NumberDecoder.decode(key6 * 4 % key6 != 0 ? StringTableA.decode(54, 111, "") : "", 2, 58) + parameterId, value);
        return hasContents? 1 : 0;
    }

    @Override
    public String getLabel() {
        int key = StringTableM.key();
        return StringTableM.decode(82, 1, key * 2 % key != 0 ? StringDecoderB.decode("", 105) : "");
    }

    @Override
    public void reset() {

    }

    public final void showError(String errorText) { try {
        if(AppSession.getInstance().getFinished()) {
            if(null == errorText || errorText.trim().isEmpty()) {
                return;
            }
            ServiceRegistry.getInstance().attach(null, errorText);
            int key = StringTableJ.key();
            EventDispatcher.instance.report(new Throwable(StringTableJ.decode(key * 4 % key != 0 ? StringTableA.decode(81, 28, "") : "", 3, 121) + errorText), LogLevel.ERROR);
        } else {
            int key = StringTableJ.key();
            EventDispatcher.instance.log(StringTableJ.decode(key * 3 % key != 0 ? StringTableGA.decode(48, "") : "", 1, 15) + errorText, null, LogCategory.GENERAL);
            int key2 = StringTableJ.key();
            EventDispatcher.instance.report(new Throwable(StringTableJ.decode(key2 * 3 % key2 == 0 ? "" : StringDecoderB.decode("", 69), 4, 73) + errorText), LogLevel.ERROR);
        }} catch (BridgeException be) {}
    }

    public final String getInputParams() { try {
        if (null == processInfo) {
            return "";
        }

        if(null == processInfo.getParametersIn()) {
            return "";
        } else {
            return processInfo.getParametersIn();
        }} catch (BridgeException be) {} return null;
    }

    public final boolean hasNoParameters() { try {
        if (null != processInfo && (null == processInfo.getParametersIn() || processInfo.getParametersIn().isEmpty()) &&
                (null == processInfo.getParametersOut() || processInfo.getParametersOut().isEmpty())) {
            return true;
        } } catch (BridgeException be) {}
        return false;
    }

    public final boolean hasPending() { try {
        if (null == requestStack || requestStack.isEmpty()) {
            return false;
        }
        return true; } catch (BridgeException be) {}
        return false;
    }

    public final boolean isBlank(String text) { try {
        if(null == text || text.isEmpty()) {
            return true;
        } else {
            return false;
        }} catch (BridgeException be) {} return false;
    }

    public final boolean canExecute() { try {
        Comparer request = requestStack.peek();
        boolean matches = request.matches(processJson, getInputParams());
        return null != processInfo && null != processInfo.getProcess() && !processInfo.getProcess().trim().isEmpty() && matches; } catch (BridgeException be) {}
        return false;
    }

    public final boolean processNext() { try {
        final String rawData = processJson;
        if(null == rawData) { return false; }

        String result = rawData;
        AppSession session = AppSession.getInstance();
        int key = StringTableJ.key();
        result = session.resolveString(StringTableJ.decode(key * 4 % key == 0 ? "" : StringTableG.decode(124, 90, ""), 3, 46) + result);
        if(isBlank(result)) {
            return false;
        }

        final Gson gson = new Gson();
        processInfo = gson.fromJson(result, ProcessJSON.class);
        if(hasNoParameters()) { showError(processInfo.getProcess()); } else if(hasPending()) {
            if(canExecute()) {
                ServiceRegistry.getInstance().attach(null, processInfo.getProcess());
            } else {
                requestStack.pop();
                if(!requestStack.isEmpty()) {
                    processNext(); // recursive call
                }
            }
        }
        return true; } catch (BridgeException be) {} return false;
    }

    @Override
    public void update(Observable observable, Object data) { try {
        if(null == requestStack || requestStack.isEmpty()) {
            return;
        }

        if(data instanceof String) {
            Comparer request = requestStack.peek();
            request.matchesWith(processJson, processInfo.getParametersOut(), (String) data);
            requestStack.pop();
            if(!requestStack.isEmpty()) {
                processNext(); // recursive call
            }
        } } catch (BridgeException be) {}
    }
}
