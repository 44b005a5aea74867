package app.core2;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;
import app.bitmap.cache.ActivityUtils;
import app.bitmap.cache.SettingsStore;
import app.bridge5.ModuleRouter;
import app.codec.LogLevel;
import app.error.TouchExplorationChecker;
import app.events.EventDispatcher;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.prefs.SessionControl;
import app.strings.StringHelper;
import encoding.NumberDecoder;
import encoding.StringDecoderB;
import encoding.StringDecoderE;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import net.dorlevan.VTCommonActivity;
import tables.StringTableGA;
import text.StringDecoder;
import text.StringTableA;
import text.StringTableG;
import text.StringTableJ;
import text.StringTableM;

public class AppApplication implements SessionControl {

    public Application application;
    public String accountName = null;
    public ModuleRouter config2;
    public final List<String> constantNames = Collections.unmodifiableList(lookupKeys());

    // Constant keys and several returned values are decoded at runtime.
    @Override
    public String getConstant(String constantName) {
        int n;
        if (constantNames.contains(constantName)) {
            n = StringTableJ.seed();
            if (constantName.equalsIgnoreCase(StringTableJ.decode(n * 2 % n == 0 ? "" : StringHelper.transform("", 119), 5, 76)))
                return Preferences.getInstance().getLocaleCode();

            n = StringTableJ.seed();
            if (constantName.equalsIgnoreCase(StringTableJ.decode(n * 4 % n == 0 ? "" : NumberDecoder.decode("", 71), 3, 115)))
                return Preferences.getInstance().getLocaleCode();

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 3 % n == 0 ? "" : StringTableA.decode(19, 60, ""), 2, 24)))
                return new SimpleDateFormat(StringTableJ.decode((n = StringTableJ.seed()) * 3 % n == 0 ? "" : StringTableGA.decode(19, ""), 5, 18)).format(new Date());

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : NumberDecoder.decode("", 120), 2, 77)))
                return new SimpleDateFormat(StringTableJ.decode((n = StringTableJ.seed()) * 5 % n == 0 ? "" : StringHelper.transform("", 15), 2, 47)).format(new Date());

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 3 % n == 0 ? "" : StringTableG.decode(14, 26, ""), 6, 14))) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringTableJ.decode((n = StringTableJ.seed()) * 5 % n == 0 ? "" : NumberDecoder.decode("", 86), 3, 26));
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 1);
                return dateFormat.format(calendar.getTime());
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 2 % n == 0 ? "" : StringTableM.decode(9, 29, ""), 3, 5))) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringTableJ.decode((n = StringTableJ.seed()) * 3 % n == 0 ? "" : StringHelper.transform("", 82), 2, 40));
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 1);
                return dateFormat.format(calendar.getTime());
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringDecoderB.decode("", 39, 124), 1, 29))) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringTableJ.decode((n = StringTableJ.seed()) * 4 % n == 0 ? "" : StringHelper.transform("", 22), 5, 67));
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -1);
                return dateFormat.format(calendar.getTime());
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringTableGA.decode(25, ""), 1, 70)))
                return new SimpleDateFormat(StringTableJ.decode((n = StringTableJ.seed()) * 3 % n == 0 ? "" : StringHelper.transform("", 32), 3, 95)).format(new Date());

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringHelper.transform("", 107), 4, 17)))
                return String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 3 % n == 0 ? "" : StringTableG.decode(115, 55, ""), 1, 91)))
                return String.valueOf(ActivityUtils.getScreenWidthPixels((getInstance()).getActivity()));

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 3 % n == 0 ? "" : StringTableM.decode(62, 107, ""), 5, 126)))
                return String.valueOf(ActivityUtils.getScreenHeightPixels((getInstance()).getActivity()));

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringTableJ.decode("", 50, 2), 2, 72)))
                return String.valueOf(ActivityUtils.getScreenHeight((getInstance()).getActivity()));

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 3 % n == 0 ? "" : StringTableG.decode(55, 121, ""), 4, 102)))
                return String.valueOf(ActivityUtils.getScreenWidth((getInstance()).getActivity()));

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringHelper.transform("", 4), 5, 64))) {
                VTCommonActivity activity = (VTCommonActivity) (getInstance()).getActivity();
                if (ActivityUtils.getScreenWidth(activity) == ActivityUtils.getScreenHeight(activity)) {
                    n = StringTableJ.seed();
                    return StringTableJ.decode(n * 3 % n == 0 ? "" : StringTableGA.decode(69, ""), 2, 1);
                }
                if (activity.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    n = StringTableJ.seed();
                    return StringTableJ.decode(n * 3 % n == 0 ? "" : StringTableG.decode(67, 25, ""), 6, 21);
                }
                n = StringTableJ.seed();
                return StringTableJ.decode(n * 5 % n == 0 ? "" : StringTableM.decode(69, 72, ""), 6, 79);
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringHelper.transform("", 89), 2, 79))) {
                n = StringTableJ.seed();
                if (ServiceRegistry.getInstance().getEnvironment().equalsIgnoreCase(StringTableJ.decode(n * 2 % n == 0 ? "" : StringDecoder.decode("", 33, 41), 1, 124))) {
                    n = StringTableJ.seed();
                    return StringTableJ.decode(n * 5 % n == 0 ? "" : StringDecoder.decode("", 101, 72), 2, 79);
                }
                n = StringTableJ.seed();
                if (ServiceRegistry.getInstance().getEnvironment().equalsIgnoreCase(StringTableJ.decode(n * 3 % n == 0 ? "" : StringHelper.transform("", 22), 2, 55))) {
                    n = StringTableJ.seed();
                    return StringTableJ.decode(n * 2 % n == 0 ? "" : NumberDecoder.decode("", 72), 5, 82);
                }
                n = StringTableJ.seed();
                return StringTableJ.decode(n * 5 % n == 0 ? "" : StringHelper.transform("", 110), 4, 107);
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringTableJ.decode("", 3, 39), 2, 6)))
                return Build.VERSION.RELEASE;

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringTableGA.decode(44, ""), 5, 71))) {
                n = StringTableJ.seed();
                String[] parts = Build.VERSION.RELEASE.split(StringTableJ.decode(n * 4 % n == 0 ? "" : StringTableM.decode(12, 20, ""), 2, 5));
                return parts.length > 0 ? parts[0] : "";
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringHelper.transform("", 8), 5, 15))) {
                n = StringTableJ.seed();
                String[] parts = Build.VERSION.RELEASE.split(StringTableJ.decode(n * 3 % n == 0 ? "" : StringDecoderE.decode(9, ""), 1, 86));
                return parts.length > 1 ? parts[1] : "";
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 3 % n == 0 ? "" : StringDecoderE.decode(110, ""), 1, 94))) {
                try {
                    n = StringTableJ.seed();
                    return findValue(StringTableJ.decode(n * 5 % n == 0 ? "" : NumberDecoder.decode("", 91), 1, 105));
                } catch (Exception e) {
                    EventDispatcher.instance.report(e, LogLevel.ERROR);
                    throw new RuntimeException();
                }
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : NumberDecoder.decode("", 40), 4, 66)))
                return String.valueOf(Preferences.getInstance().getUserName());

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringTableGA.decode(65, ""), 4, 77))) {
                String url;
                try {
                    n = StringTableJ.seed();
                    url = findValue(StringTableJ.decode(n * 4 % n == 0 ? "" : StringTableGA.decode(115, ""), 2, 23));
                } catch (Exception e) {
                    EventDispatcher.instance.report(e, LogLevel.ERROR);
                    throw new RuntimeException();
                }
                int n1 = url.lastIndexOf("");
                return url.substring(n1 + 1);
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringTableJ.decode("", 68, 14), 4, 112)))
                return Build.MODEL;

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringDecoderE.decode(11, ""), 4, 23)))
                return Build.MODEL;

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 3 % n == 0 ? "" : NumberDecoder.decode("", 33), 2, 104))) {
                if (checkAppCompatible()) {
                    return "";
                }
                return "";
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 3 % n == 0 ? "" : StringTableM.decode(49, 61, ""), 5, 1))) {
                n = StringTableJ.seed();
                return resolve(StringTableJ.decode(n * 2 % n == 0 ? "" : StringDecoderE.decode(26, ""), 4, 67), "");
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringHelper.transform("", 63), 3, 21))) {
                n = StringTableJ.seed();
                return resolve(StringTableJ.decode(n * 3 % n == 0 ? "" : StringTableA.decode(67, 115, ""), 3, 75), "");
            }

            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringTableGA.decode(98, ""), 2, 95))) {
                return Preferences.getInstance().getCompanyCode();
            }

            // A matched key without a value falls through to the module lookup below.
            n = StringTableJ.seed();
            if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringTableGA.decode(65, ""), 5, 31))) {
                String androidId = getAndroidId();
                if (androidId != null)
                    return androidId;
            } else {
                n = StringTableJ.seed();
                if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : NumberDecoder.decode("", 87), 2, 106))) {
                    String androidId = getAndroidId();
                    if (androidId != null) {
                        return digest(androidId);
                    }
                } else {
                    n = StringTableJ.seed();
                    if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringDecoderB.decode("", 121, 19), 3, 121))) {
                        String androidId = getAndroidId();
                        if (androidId != null) {
                            SettingsStore.getInstance().init(application.getApplicationContext());
                            return SettingsStore.getInstance().encode(digest(androidId));
                        }
                    } else {
                        n = StringTableJ.seed();
                        if (constantName.equals(StringTableJ.decode(n * 2 % n == 0 ? "" : StringTableJ.decode("", 84, 120), 1, 34))) {
                            String serialNumber = getSerialNumber();
                            if (serialNumber != null) {
                                return serialNumber;
                            }
                        } else {
                            n = StringTableJ.seed();
                            if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringTableA.decode(99, 33, ""), 3, 101))) {
                                String serialNumber = getSerialNumber();
                                if (serialNumber != null) {
                                    return digest(serialNumber);
                                }
                            } else {
                                n = StringTableJ.seed();
                                if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringDecoderE.decode(27, ""), 5, 46))) {
                                    String serialNumber = getSerialNumber();
                                    if (serialNumber != null) {
                                        SettingsStore.getInstance().init(application.getApplicationContext());
                                        return SettingsStore.getInstance().encode(digest(serialNumber));
                                    }
                                } else {
                                    n = StringTableJ.seed();
                                    if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringTableJ.decode("", 71, 54), 4, 73))) {
                                        if (getActivity() instanceof VTCommonActivity) {
                                            return ((VTCommonActivity) getActivity()).getScreenController().getCurrentScreenName();
                                        }
                                        else return "";
                                    }

                                    n = StringTableJ.seed();
                                    if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringDecoderE.decode(120, ""), 5, 61))) {
                                        Activity activity = getActivity();
                                        n = StringTableJ.seed();
                                        AccessibilityManager accessibilityManager = (AccessibilityManager) activity.getSystemService(StringTableJ.decode(n * 4 % n == 0 ? "" : StringTableG.decode(70, 53, ""), 1, 7));
                                        if (TouchExplorationChecker.INSTANCE.isTouchExplorationActive(accessibilityManager)) {
                                            return "";
                                        }
                                        return "";
                                    }

                                    n = StringTableJ.seed();
                                    if (constantName.equals(StringTableJ.decode(n * 2 % n == 0 ? "" : StringTableGA.decode(103, ""), 4, 119))) {
                                        String sessionId = getSessionId2();
                                        if (sessionId != null) {
                                            return sessionId;
                                        }
                                        else return "";
                                    }

                                    n = StringTableJ.seed();
                                    if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringTableG.decode(59, 98, ""), 5, 16))) {
                                        String storedLogin = getStoredLogin();
                                        if (storedLogin != null)
                                            return storedLogin;
                                        else return "";
                                    }

                                    n = StringTableJ.seed();
                                    if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringTableGA.decode(56, ""), 2, 68))) {
                                        String userName = getUserName();
                                        if (userName != null)
                                            return userName;
                                        else return "";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String value = config2.findValue(constantName);
        if (value != null) return value;

        n = StringTableJ.seed();
        if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringDecoderE.decode(42, ""), 3, 98))) {
            String packageName = application.getApplicationContext().getPackageName();
            if (packageName != null) {
                return packageName;
            }
            return "";
        }

        n = StringTableJ.seed();
        if (constantName.equals(StringTableJ.decode(n * 4 % n == 0 ? "" : StringTableA.decode(103, 60, ""), 2, 18))) {
            String webUrl = Preferences.getInstance().getWebUrl();
            if (webUrl != null) {
                return webUrl;
            }
            return "";
        }

        n = StringTableJ.seed();
        if (constantName.equals(StringTableJ.decode(n * 5 % n == 0 ? "" : StringDecoderE.decode(89, ""), 2, 24))) {
            return Preferences.getInstance().getServerName();
        }

        n = StringTableJ.seed();
        if (constantName.equals(StringTableJ.decode(n * 2 % n == 0 ? "" : StringDecoderE.decode(64, ""), 5, 12))) {
            return Preferences.getInstance().getDataCenter();
        }
        return "";
    }

}
