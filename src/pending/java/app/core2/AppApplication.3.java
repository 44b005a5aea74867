package app.core2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import app.archive.Globals;
import app.bridge5.FieldValueResolver;
import app.bridge8.ListenerRegistry;
import app.bridge8.NavigationHandler;
import app.bridge8.Navigator;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.events.EventDispatcher;
import app.prefs.ScreenState;
import app.prefs.SessionControl;
import app.update.ReportListener;
import app.update.ReportManager;
import codecs.NumberDecoder;
import codecs.StringDecoderB;
import codecs.StringDecoderE;
import tables.StringTableGA;
import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;

public class AppApplication implements SessionControl {

	public static AppApplication instance;

	public static final List<String> BASE_KEYS;

	public static final List<String> EXTRA_KEYS;

	public static final Map<String, String> KEY_MAP;

	public Application application; // application context

	public WeakReference<VTAbstractActivity> activityRef;

	public Activity currentActivity;

    public int code;

	public Hashtable<String, String> properties;

	public boolean initialized = false; // set on the first attach

    public boolean flagged = false;
	public boolean cancelled = false;

    public String configId = null;

	public boolean finished = false;
	
	public ScreenState State = new ScreenState();

	public final Hashtable<String, ProgressDialog> progressDialogs = new Hashtable<String, ProgressDialog>();

	public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public List<Action> callbacks;

	public interface ActivityListener {
        public void attach(Activity activity);

		public String getTag();
	}

	/**
	 * Opens the initial screen of the current activity
	 */
	public class ActivityTask implements Runnable {

		public ActivityTask() {
		}

		public void run() {

			try {
				((VTCommonActivity)AppApplication.this.getActivity()).openInitialScreen();
			} catch (ValidationException e) {
			}
		}
	}

	public void onAttach(VTAbstractActivity activity) {

		int flags;

		try {

			String packageName = application.getPackageName();
			flags = application.getPackageManager().getPackageInfo(packageName, 0)
					.applicationInfo.flags;
		} catch (PackageManager.NameNotFoundException e) {
			EventDispatcher.instance.logError(e, LogLevel.ERROR);
			flags = 0;
		}

		int seed1 = StringTableGA.seed();
		StringTableGA.decode(3, seed1 * 5 % seed1 != 0 ? NumberDecoder.decode(10, "") : "");
		String flagsText = "" + flags;

		// only for builds that are not debuggable
		if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
			int seed2 = StringTableGA.seed();
			StringTableGA.decode(6, seed2 * 2 % seed2 == 0 ? "" : StringDecoderE.decode("", 114));
			int seed3 = StringTableGA.seed();
			StringTableGA.decode(1, seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decode("", 75, 1));
			Globals.minimumWeight = Globals.currentWeight;
		}

		this.activityRef = new WeakReference<VTAbstractActivity>(activity);
		this.currentActivity = activity;

		int seed4 = StringTableGA.seed();
		StringTableGA.decode(5, seed4 * 5 % seed4 == 0 ? "" : StringTableA.decode(13, 73, ""));
		int seed5 = StringTableGA.seed();
		StringTableGA.decode(4, seed5 * 3 % seed5 == 0 ? "" : StringDecoderB.decode("", 126, 97));

		if (!initialized) {
			initialized = true;
			int seed6 = StringTableGA.seed();
			StringTableGA.decode(4, seed6 * 2 % seed6 == 0 ? ""
					: StringTableGA.decode(4, ""));
			int seed7 = StringTableGA.seed();
			StringTableGA.decode(5, seed7 * 4 % seed7 == 0 ? "" : StringDecoderE.decode("", 97));
		}
	}
	
	/**
	 * Attaches and syncs, asking the user for confirmation first when requested
	 */
	@Override
	public void setAutoSave(final boolean confirm) {
		
		try {

			EventDispatcher dispatcher = EventDispatcher.instance;
			StringBuilder builder = new StringBuilder();
			int seed1 = StringTableJ.seed();
			StringBuilder message = builder.append(StringTableJ.decode(seed1 * 5 % seed1 == 0 ? ""
					: StringTableGA.decode(34, ""), 3, 121)).append(confirm);
			int seed2 = StringTableJ.seed();
			dispatcher.log(message.append(StringTableJ.decode(seed2 * 4 % seed2 != 0
					? StringTableJ.decode("", 97, 105) : "", 3, 100)).toString(), null, LogCategory.GENERAL);

			AppApplication.this.runLater(new Runnable() {

				public void run() {

					try {

						if (confirm) {
							AlertDialog.Builder builder = new AlertDialog.Builder(AppApplication.getInstance().getActivity());

							FieldValueResolver fieldResolver = AppApplication.getEmptyStore();
							int seed3 = StringDecoderB.seed();
							builder.setMessage(fieldResolver.substitute("", StringDecoderB.decode(seed3 * 3 % seed3 != 0 ? StringTableG.decode(107, 39, "") : "", 6, 71)));
							builder.setCancelable(false);
							int seed4 = StringDecoderB.seed();
							builder.setPositiveButton(StringDecoderB.decode(seed4 * 2 % seed4 == 0 ? "" : StringDecoderB.decode("", 91, 63), 5, 88),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

										try {

											dialog.cancel();
											AppApplication app = AppApplication.getInstance();
											int seed5 = StringTableM.seed();
											app.attach(null, StringTableM.decode(78, 2, seed5 * 5 % seed5 == 0 ? "" : StringTableA.decode(59, 50, "")));
											AppApplication.getInstance().sync();

										} catch (CacheException e) {
										}
									}
								});

							AlertDialog alert = builder.create();
							alert.show();

						} else {

							AppApplication app = AppApplication.getInstance();
							int seed3 = StringDecoderB.seed();
							app.attach(null, StringDecoderB.decode(seed3 * 5 % seed3 == 0 ? "" : StringDecoderB.decode("", 34, 44), 3, 78));
							AppApplication.getInstance().sync();
						}

					} catch (ValidationException e) {
					}
				}
			});

		} catch (ValidationException e) {
		}
	}
	
	/**
	 * Removes a stored entry from the shared preferences
	 */
	public final void clearStoredKey() {
		try {
			Application app = application;
			int seed1 = StringTableA.seed();
			SharedPreferences.Editor editor = app.getSharedPreferences(StringTableA.decode(2, 64, seed1 * 2 % seed1 != 0 ? StringDecoderE.decode("", 86) : ""), 0).edit();
			int seed2 = StringTableA.seed();
			editor.remove(StringTableA.decode(2, 113, seed2 * 4 % seed2 != 0 ? StringDecoder.decode("", 126, 60) : "")).commit();
		} catch (ValidationException e) {
		}
	}

    /**
     * Combines both key lists into a new list
     *
     * @return the combined list
     */
	public final List<String> combinedKeys() {
		try {

			final List<String> list = new ArrayList<String>();

			list.addAll(BASE_KEYS);
			list.addAll(EXTRA_KEYS);

			return list;
			
		} catch (ValidationException e) {
			return null;
		}
	}

	public void setActivity(VTAbstractActivity activity) {
		try {
			this.activityRef = new WeakReference<VTAbstractActivity>(activity);
            this.currentActivity = activity;
		} catch (ValidationException e) {
		}
	}

    @Override
    public void start() {
        try {

			int seed1 = StringTableA.seed();
			StringTableA.decode(2, 42, seed1 * 3 % seed1 != 0 ? NumberDecoder.decode(53, "") : "");
			int seed2 = StringTableA.seed();
			StringTableA.decode(3, 49, seed2 * 4 % seed2 != 0 ? StringTableA.decode(50, 80, "") : "");

			State = new ScreenState();

			Navigator.reset();

			final ReportManager reportManager = ReportManager.getInstance(AppApplication.getInstance());
            final NavigationHandler navigator = AppApplication.getInstance().getActivity() != null ? ((VTCommonActivity) getActivity()).getNavigator() : null;
			final ReportListener listener = new ReportListener(AppApplication.getInstance());

			reportManager.addListener(listener);
			reportManager.addListener(navigator);

			AppApplication.this.runLater(new Runnable() {

				public void run() {

					try {

						if (AppApplication.this.finished) {
							listener.reportState();
						}

						reportManager.executeTask();
					} catch (ValidationException e) {
					}
				}
			});

        } catch (ValidationException e) {
        }
    }

    /**
	 * Clears the registered actions
	 */
	public void clearItems() {
		try {
			
			callbacks.clear();
			
		} catch (ValidationException e) {
		}
	}

    /**
     * Reads the preference stored under the given key, with an empty default
     *
     * @param s the key
     * @return the stored value
     */
	public String resolveString(String s) {

		try {

			return readPref(s, "");

		} catch (ValidationException e) {
			return null;
		}
	}

    /**
     * Sets the code
     *
     * @param code
     */
    public void setCode(int code) {
        try {
			int seed1 = StringDecoder.seed();
			StringDecoder.decode(seed1 * 3 % seed1 != 0 ? StringTableG.decode(8, 120, "") : "", 108, 3);
			StringBuilder builder = new StringBuilder();
			int seed2 = StringDecoder.seed();
			builder.append(StringDecoder.decode(seed2 * 5 % seed2 != 0 ? StringDecoderE.decode("", 66) : "", 97, 4)).append(code).toString();

			this.code = code;

        } catch (ValidationException e) {

        }
    }
}
