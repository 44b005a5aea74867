package app.config;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.provider.Settings;

import app.codec.LogLevel;
import app.events.EventDispatcher;
import app.strings.StringHelper;
import codecs.NumberDecoder;
import codecs.StringDecoderB;
import codecs.StringDecoderE;
import decoders.StringDecoder;
import decoders.StringTableA;
import decoders.StringTableG;
import decoders.StringTableJ;
import decoders.StringTableM;
import tables.StringTableGA;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class DebuggerDetector extends ConfigManager {
    public static final Map<String, String> expectedValues;

    static {
        Map<String, String> values = null;
        try {
            values = buildExpectedValues();
        } catch (DetectorException ignored) {

        }
        expectedValues = values;
    }

    public String storedValue;

    public DebuggerDetector(Context context) {
        super(
                context,
                decodeSeeded(3, 4, () -> StringDecoder.decode("", 24, 69)),
                decodeSeeded(3, 4, () -> StringHelper.transform("", 30)),
                decodeSeeded(4, 2, () -> StringTableGA.decode(25, "")),
                decodeSeeded(3, 2, () -> StringTableGA.decode(67, "")),
                decodeSeeded(5, 5, () -> StringTableJ.decode("", 13, 125)),
                decodeSeeded(4, 5, () -> StringDecoder.decode("", 77, 70)),
                decodeSeeded(3, 4, () -> StringDecoderE.decode(11, "")),
                decodeSeeded(3, 2, () -> StringDecoder.decode("", 62, 33)),
                decodeSeeded(3, 5, () -> StringTableJ.decode("", 108, 5))
        );
        storedValue = decodeSeeded(1, 3, () -> StringDecoder.decode("", 45, 126));
    }

    // Takes a fresh seed per call; the fallback is only decoded when the seed check is non-zero.
    private static String decodeSeeded(int selector, int multiplier, Supplier<String> fallback) {
        int seed = StringTableGA.nextSeed();
        return StringTableGA.decode(selector, seed * multiplier % seed == 0 ? "" : fallback.get());
    }

    public static Map<String, String> buildExpectedValues() {
        try {
            Map<String, String> map = new HashMap<>();
            int seed1 = StringTableA.nextSeed();
            map.put(StringTableA.decode(1, 73, (seed1 * 4 % seed1 != 0 ? (StringDecoderE.decode(18, "")) : "")), (""));
            int seed2 = StringTableA.nextSeed();
            map.put(StringTableA.decode(4, 120, (seed2 * 3 % seed2 == 0 ? "" : (StringHelper.transform("", 60)))), (""));
            int seed3 = StringTableA.nextSeed();
            map.put(StringTableA.decode(5, 45, (seed3 * 5 % seed3 != 0 ? (StringDecoderE.decode(40, "")) : "")), (""));
            int seed4 = StringTableA.nextSeed();
            map.put(StringTableA.decode(4, 112, (seed4 * 4 % seed4 != 0 ? (NumberDecoder.decode("", 4)) : "")), (""));
            int seed5 = StringTableA.nextSeed();
            map.put(StringTableA.decode(3, 27, (seed5 * 5 % seed5 != 0 ? (StringTableM.decode(87, 61, "")) : "")), (""));
            int seed6 = StringTableA.nextSeed();
            map.put(StringTableA.decode(3, 105, (seed6 * 5 % seed6 == 0 ? "" : (StringTableJ.decode("", 34, 77)))), (""));
            int seed7 = StringTableA.nextSeed();
            map.put(StringTableA.decode(2, 101, (seed7 * 5 % seed7 == 0 ? "" : (StringTableJ.decode("", 69, 117)))), (""));
            return map;
        } catch (DetectorException ignored) {

        }
        return null;
    }

    public static BufferedReader openBoundedReader() throws FileNotFoundException {
        try {
            int seed = StringDecoderB.nextSeed();
            return new BufferedReader(
                    new InputStreamReader(
                            new r0.a.a.a.c.d_2(
                                    new FileInputStream(StringDecoderB.decode((seed * 5 % seed == 0 ? "" : (StringTableA.decode(67, 45, ""))), 3, 1)),
                                    16 * 1024)
                    ),
                    1 * 1000
            );
        } catch (DetectorException ignored) {

        }
        return null;
    }

    public static boolean hasPositiveEntry() {
        int seed = StringTableGA.nextSeed();
        String prefix = StringTableGA.decode(2, (seed * 3 % seed != 0 ? (StringTableGA.decode(59, "")) : ""));

        // Only the first line starting with the prefix is evaluated.
        try (BufferedReader reader = openBoundedReader()) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() > prefix.length()) {
                    if (line.substring(0, prefix.length()).equalsIgnoreCase(prefix)) {
                        int status = Integer.decode(line.substring(prefix.length() + 1).trim());
                        return status > 0;
                    }
                }
            }
        } catch (Exception exception) {
            EventDispatcher.instance.report(exception, LogLevel.ERROR);
            int firstSeed = StringTableGA.nextSeed();
            StringTableGA.decode(2, (firstSeed * 3 % firstSeed != 0 ? (StringDecoderE.decode(124, "")) : ""));
            int secondSeed = StringTableGA.nextSeed();
            StringTableGA.decode(2, (secondSeed * 3 % secondSeed == 0 ? "" : (NumberDecoder.decode("", 5))));
        }
        return false;
    }

    @Override
    public void onStateChanged() {
        try {
            String value;
            if (isReady()) {
                int seed = StringTableM.nextSeed();
                value = StringTableM.decode(27, 3, (seed * 2 % seed != 0 ? (StringTableJ.decode("", 82, 121)) : ""));
            } else {
                int seed = StringTableM.nextSeed();
                value = StringTableM.decode(94, 5, (seed * 5 % seed == 0 ? "" : (StringTableM.decode(48, 1, ""))));
            }
            storedValue = value;
        } catch (DetectorException ignored) {

        }
    }

    public final boolean isDebuggable() {
        try {
            final int flags = getContext().getApplicationContext().getApplicationInfo().flags;
            return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (DetectorException ignored) {

        }
        return false;
    }

    public final boolean isDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }

    public final boolean checkAlwaysFalse() {
        return false;
    }

    public final boolean isCpuTimeSuspicious() {
        try {
            final long threadStart = Debug.threadCpuTimeNanos();

            for (int i = 0; i < 1_000_000; i++) {
            }

            final long threadEnd = Debug.threadCpuTimeNanos();

            return threadEnd - threadStart >= 50_000_000;
        } catch (DetectorException ignored) {

        }

        return false;
    }

    public final boolean isGlobalSettingEnabled() {
        try {
            ContentResolver contentResolver = getContext().getContentResolver();
            int seed = StringDecoder.nextSeed();
            return Settings.Global.getInt(
                    contentResolver,
                    StringDecoder.decode((seed * 4 % seed != 0 ? StringDecoder.decode("", 124, 115) : ""), 46, 5),
                    0
            ) != 0;
        } catch (DetectorException ignored) {

        }
        return false;
    }

    public final boolean isDebuggerWaiting() {

        try {
            final WaitingDebuggerThread waiter = new WaitingDebuggerThread();
            waiter.start();

            final long startTimeSec = (Calendar.getInstance().getTimeInMillis() / 1000);
            while (true) {
                if ((Calendar.getInstance().getTimeInMillis() / 1000) - startTimeSec > 1) {
                    return false;
                }

                if (waiter.finished) {
                    return true;
                }
            }
        } catch (DetectorException ignored) {

        }
        return false;
    }

    public final boolean checkPositiveEntry() {
        try {
            return hasPositiveEntry();
        } catch (Exception exception) {
            EventDispatcher.instance.report(exception, LogLevel.ERROR);
            return false;
        }
    }

    @Override
    public Set<String> createKeySet() {
        try {
            String[] keys = new String[7];
            int seed1 = StringDecoderB.nextSeed();
            keys[0] = StringDecoderB.decode((seed1 * 2 % seed1 == 0 ? "" : (StringDecoderE.decode(111, ""))), 2, 49);
            int seed2 = StringDecoderB.nextSeed();
            keys[1] = StringDecoderB.decode((seed2 * 2 % seed2 == 0 ? "" : (StringDecoderB.decode("", 53, 100))), 3, 21);
            int seed3 = StringDecoderB.nextSeed();
            keys[2] = StringDecoderB.decode((seed3 * 4 % seed3 == 0 ? "" : (StringTableJ.decode("", 87, 80))), 4, 96);
            int seed4 = StringDecoderB.nextSeed();
            keys[3] = StringDecoderB.decode((seed4 * 5 % seed4 == 0 ? "" : (StringDecoder.decode("", 76, 40))), 4, 25);
            int seed5 = StringDecoderB.nextSeed();
            keys[4] = StringDecoderB.decode((seed5 * 2 % seed5 != 0 ? (StringDecoderB.decode("", 37, 108)) : ""), 2, 78);
            int seed6 = StringDecoderB.nextSeed();
            keys[5] = StringDecoderB.decode((seed6 * 5 % seed6 == 0 ? "" : (StringDecoderE.decode(73, ""))), 5, 62);
            int seed7 = StringDecoderB.nextSeed();
            keys[6] = StringDecoderB.decode((seed7 * 2 % seed7 == 0 ? "" : (StringHelper.transform("", 98))), 4, 111);
            List<String> list = Arrays.asList(keys);
            return new LinkedHashSet<>(list);
        } catch (DetectorException ignored) {

        }
        return null;
    }

    @Override
    public Map<String, Boolean> createStateMap() {
        try {
            final Map<String, Boolean> resultMap = new LinkedHashMap<>();
            for (String key : getCurrentKeys()) {
                int index = -1;
                boolean valueState = false;
                // Pre-select by hash code, then confirm against the decoded key.
                switch (key.hashCode()) {
                    case 64002: {
                        int seed = StringDecoderB.nextSeed();
                        if (key.equals(StringDecoderB.decode((seed * 3 % seed == 0 ? "" : (StringDecoderB.decode("", 122, 126))), 1, 32))) {
                            index = 0;
                        }
                        break;
                    }

                    case 64003: {
                        int seed = StringDecoderB.nextSeed();
                        if (key.equals(StringDecoderB.decode((seed * 5 % seed != 0 ? (StringDecoder.decode("", 85, 104)) : ""), 4, 4))) {
                            index = 1;
                        }
                        break;
                    }

                    case 64004: {
                        int seed = StringDecoderB.nextSeed();
                        if (key.equals(StringDecoderB.decode((seed * 5 % seed == 0 ? "" : (StringDecoderB.decode("", 56, 1))), 2, 111))) {
                            index = 2;
                        }
                        break;
                    }

                    case 64005: {
                        int seed = StringDecoderB.nextSeed();
                        if (key.equals(StringDecoderB.decode((seed * 3 % seed != 0 ? (NumberDecoder.decode("", 17)) : ""), 2, 108))) {
                            index = 3;
                        }
                        break;
                    }

                    case 64006: {
                        int seed = StringDecoderB.nextSeed();
                        if (key.equals(StringDecoderB.decode((seed * 5 % seed == 0 ? "" : (StringTableA.decode(2, 107, ""))), 2, 91))) {
                            index = 4;
                        }
                        break;
                    }

                    case 64007: {
                        int seed = StringDecoderB.nextSeed();
                        if (key.equals(StringDecoderB.decode((seed * 4 % seed == 0 ? "" : (StringTableM.decode(74, 10, ""))), 3, 113))) {
                            index = 5;
                        }
                        break;
                    }

                    case 64008: {
                        int seed = StringDecoderB.nextSeed();
                        if (key.equals(StringDecoderB.decode((seed * 2 % seed != 0 ? (StringDecoder.decode("", 7, 109)) : ""), 4, 107))) {
                            index = 6;
                        }
                        break;
                    }

                    default:
                        break;
                }
                switch (index) {
                    case 0:
                        valueState = isGlobalSettingEnabled();
                        break;
                    case 1:
                        valueState = isDebuggable();
                        break;
                    case 2:
                        valueState = isDebuggerConnected();
                        break;
                    case 3:
                        valueState = checkAlwaysFalse();
                        break;
                    case 4:
                        valueState = isCpuTimeSuspicious();
                        break;
                    case 5:
                        valueState = isDebuggerWaiting();
                        break;
                    case 6:
                        valueState = checkPositiveEntry();
                        break;
                    default:
                        break;
                }
                resultMap.put(key, valueState);
            }
            return resultMap;
        } catch (DetectorException ignored) {

        }
        return null;
    }

    @Override
    public Map<String, String> createNameMap() {
        try {
            final HashMap<String, String> resultNameMap = new HashMap<>();
            int seed = StringTableGA.nextSeed();
            resultNameMap.put(StringTableGA.decode(2, (seed * 2 % seed == 0 ? "" : (NumberDecoder.decode("", 35)))), storedValue);
            return resultNameMap;
        } catch (DetectorException ignored) {

        }
        return null;
    }

    @Override
    public String serializeState(Map<String, Boolean> states) {
        try {
            int seed = StringTableG.nextSeed();
            return buildSummary(
                    states,
                    StringTableG.decode(118, 5, (seed * 2 % seed == 0 ? "" : (StringTableA.decode(17, 64, "")))),
                    expectedValues
            );
        } catch (DetectorException ignored) {

        }
        return null;
    }

    @Override
    public String transformValue(String key) {
        if (key != null) {
            try {
                int seed = StringTableGA.nextSeed();
                if (key.equals(StringTableGA.decode(5, (seed * 4 % seed == 0 ? "" : (StringTableA.decode(11, 55, ""))))))
                    return storedValue;
            } catch (DetectorException ignored) {

            }
        }
        return null;
    }

    public static class WaitingDebuggerThread extends Thread {
        public boolean finished = false;

        @Override
        public void run() {
            try {
                Debug.waitForDebugger();
                finished = true;
            } catch (DetectorException ignored) {

            }
        }
    }
}
