/*
 * Launches one activity under Robolectric and reports what it produced, both on standard output
 * and as a PNG. start builds the intent from system properties and hands it to activityState,
 * which drives the lifecycle. It then passes the activity's decor view first to print, for an
 * indented tree dump, and then to write, for the image. A lifecycle that throws does not end the
 * run: activityState turns the exception into a status suffix, and printing and writing still go
 * ahead. Native graphics mode is set so that the Canvas draw in write produces real pixels.
 */
package net.dorlevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (not part of the test suite; run it by name):
 * <pre>mvn -B -q test -Dtest=StartApp [-Dactivity=class.Name] [-Dextras=key=value,...] [-Ddata=uri]</pre>
 * Starts the manifest's application and its launcher activity (or the activity named) under Robolectric,
 * brings it to resumed, prints its view tree with the texts and writes target/start/&lt;activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // An empty property selects the manifest's launcher. A given name is set on the intent
        // without any lookup, so an unknown class first fails at Class.forName below.
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
        } else {
            intent = new Intent().setClassName(app, name);
        }
        // Extras are comma-separated key=value pairs, all stored as strings. A pair with no '=',
        // or one that starts with '=', is skipped because eq must be greater than 0. Only the
        // first '=' splits, so "url=a=b" gives the key url and the value "a=b". An empty property
        // splits into one empty string, which is skipped.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String data = System.getProperty("data", "");
        if (!data.isEmpty()) {
            intent.setData(Uri.parse(data));
        }
        // Both branches set the intent's component, so the class loaded here is exactly the one
        // the intent names. This unchecked cast is why the method suppresses the warning.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // The lifecycle runs before get. get then returns the activity the controller holds even
        // when setup threw.
        String state = activityState(controller);
        Activity activity = controller.get();
        // A finishing activity is reported as finishing in place of the setup state.
        System.out.println("activity: " + type.getName() + (activity.isFinishing() ? " (finishing)" : state));
        // peekNextStartedActivity leaves the started intent queued, unlike getNextStartedActivity,
        // which takes it off the queue.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("it started: " + next);
        }
        // The decor view is used so that the window's own frame and the content are both dumped
        // and drawn.
        View root = activity.getWindow().getDecorView();
        print(root, "");
        write(root, new File("target/start/" + type.getSimpleName() + ".png"));
    }

    /** Brings the activity to resumed; where the app's own code stops the start, says where and why. */
    private static String activityState(ActivityController<? extends Activity> controller) {
        try {
            controller.setup();
            // Runs the work that was posted to the main thread during setup, so that queued
            // callbacks take effect before the tree is read.
            ShadowLooper.idleMainLooper();
            return " (resumed)";
        } catch (RuntimeException e) {
            // Only the thrown exception's own frames are searched, not those of its causes. The
            // first frame outside the platform, JDK, Robolectric and AndroidX prefixes is
            // reported. For example, a frame app.x.Page.onCreate found above android.app frames
            // gives " (its start stopped in app.x.Page.onCreate: …)".
            for (StackTraceElement frame : e.getStackTrace()) {
                String name = frame.getClassName();
                if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("org.robolectric.")
                        && !name.startsWith("androidx.") && !name.startsWith("jdk.") && !name.startsWith("sun.") && !name.startsWith("com.android.")) {
                    return " (its start stopped in " + name + "." + frame.getMethodName() + ": " + e + ")";
                }
            }
            // Reached when every frame belongs to those prefixes, so only the exception itself is
            // reported.
            return " (its start stopped: " + e + ")";
        }
    }

    /**
     * Prints one line per view, depth-first, indenting two spaces per level. Each line holds the
     * class name, then the id's entry name when the view has an id, then quoted text for any
     * TextView subclass, and finally a marker when the view is not visible.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id with no resource entry, such as one from
                // View.generateViewId, so the raw number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Draws root into an ARGB_8888 bitmap and saves it as PNG. PNG is lossless, so the quality
     * value of 100 has no effect.
     */
    private static void write(View root, File file) throws Exception {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        // A root that was never laid out reports a width of 0, so the display size is used
        // instead. On a 480x800 display, for example, such a root is measured exactly at 480x800
        // and laid out at 0,0 before drawing.
        int width = root.getWidth() > 0 ? root.getWidth() : metrics.widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : metrics.heightPixels;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/start under the working directory when it is missing. The mkdirs result
        // is not checked, so any failure surfaces when the stream is opened.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
