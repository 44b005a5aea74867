/*
 * Configures an image view from component attributes and responds to actions sent to it.
 * applyConfiguration creates the view on first use, choosing a clearable or plain widget. It then
 * sets color, resource size, layout, click handling and scale type from attributes resolved
 * through MessageFormatter. When a source attribute is present, the image is either set directly
 * as a background drawable or fetched off the UI thread by ImageViewLoadTask, which hides the view
 * before loading starts. supportsAction and applyContext both rerun applyConfiguration, which
 * reuses the existing view and resets its click listener on each pass.
 */
package app.ui.component;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import app.configuration.ConfigurationPage;
import app.core2.AppSession;
import app.bitmap.cache.ColorParser;
import app.ui.expr.MessageFormatter;
import app.ui.widget.ClearableImageView;
import app.ui.widget.ImageBackground;
import net.dorlevan.VTCommonActivity;
import text.number.LenientNumbers;
import cipher.PrimaryDecoder;
import cipher.SecondaryDecoder;
import lookup.KeyDecoder;
import textcodec.CharDecoder;
import textdecode.AltDecoder;
import textdecode.AttributeDecoder;
import textdecode.BaseDecoder;
import textdecode.TraceDecoder;

public class ImageComponent extends ComponentBase {

    /**
     * Stays null until the first applyConfiguration call, and its widget type is fixed by the mode
     * seen on that call.
     */
    public View view;
    /**
     * Only read when no onclick expression is configured; if true, disableOnclick is not called on
     * the view.
     */
    public boolean clickDisabled = false;

    public ImageComponent(VTCommonActivity activity) {
        this.setActivity(activity);
    }

    // Gives the load tasks access to the component's view.
    public static View getViewOf(ImageComponent component) {
        // Lets the inner load tasks reach the live view field rather than a copy captured when the
        // task was built.
        return component.view;
    }

    /**
     * Returns true when the action was handled and false for an unknown action or a
     * RenderException. With the display flag set, the whole configuration is reapplied. Then the
     * view either relayouts (auto size) or re-applies its background, which happens only if a
     * non-empty drawable is already present. Last, it invalidates and notifies the parent.
     */
    @Override
    public boolean supportsAction(String action) {
        try {
            this.applyStateAttribute(action);
            if (hasDisplayFlag()) {
                applyConfiguration();
                if(isAutoSize()) {
                    this.getView().requestLayout();
                } else {
                    if(this.getView() instanceof app.ui.widget.ImageComponent &&
                            ((app.ui.widget.ImageComponent) this.getView()).getImageDrawable() != null
                            && !((app.ui.widget.ImageComponent) this.getView()).getImageDrawable().isEmpty()) {
                        ((app.ui.widget.ImageComponent) this.getView()).reapplyBackground();
                    }
                }
                this.getView().invalidate();
                notifyParent();
            }
            else if(hasStateFlag()) {
                applyParentState();
            }
            else {
                // Neither flag is set, so the action is matched, case-insensitively, against two
                // decoded keywords. The first keyword fires a click on the view, the second runs
                // the on-call effect, and anything else is reported as unsupported.
                int seed = KeyDecoder.seed();
                if(action.equalsIgnoreCase(KeyDecoder.decode(2, seed * 5 % seed == 0 ? "" : PrimaryDecoder.decode("", 80, 70)))) {
                    this.getView().performClick();
                }
                else {
                    seed = KeyDecoder.seed();
                    if(!KeyDecoder.decode(3, seed * 4 % seed == 0 ? "" : SecondaryDecoder.decode(58, "")).equalsIgnoreCase(action)) {
                        return false;
                    }
                    applyOnCallEffect();
                }
            }
            return true;
        }catch (RenderException exc){}
        return false;
    }

    @Override
    public boolean isDynamic() {
        // Always reports itself as dynamic, so callers treat it as content that can change after
        // creation.
        return true;
    }

    @Override
    public View getView() {
        try {
            if (view != null && view.getParent() != null) {
                int seed = TraceDecoder.seed();
                TraceDecoder.decode(57, 1, seed * 2 % seed != 0 ? AttributeDecoder.decode("", 5, 4) : "");
                view.getParent().toString();
            }
            // Returns null if applyConfiguration has not yet created the view.
            return view;
        }catch (RenderException exc){}
        return null;
    }

    public final void applyConfiguration() {
        try {
            int seed = AttributeDecoder.seed();
            String mode = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(AttributeDecoder.decode(seed * 4 % seed == 0 ? "" : TraceDecoder.decode(72, 118, ""), 2, 99)), getEnvironment());
            seed = AttributeDecoder.seed();
            // Decided on every call, but it only affects view creation while view is null, and it
            // affects which scale type is mapped below.
            boolean clearable = mode.equalsIgnoreCase(AttributeDecoder.decode(seed * 4 % seed == 0 ? "" : CharDecoder.decode("", 71), 3, 52));
            if(this.view == null) {
                if(clearable) {
                    this.view = new ClearableImageView(this);
                } else {
                    this.view = new app.ui.widget.ImageComponent(this);
                }
            }

            seed = AttributeDecoder.seed();
            Integer bgColor = ColorParser.parseColor(this.component.getAttribute(AttributeDecoder.decode(seed * 2 % seed == 0 ? "" : KeyDecoder.decode(105, ""), 5, 13)));
            if (bgColor != null) {
                this.view.setBackgroundColor(bgColor);
            }

            seed = AttributeDecoder.seed();
            String width = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(AttributeDecoder.decode(seed * 5 % seed == 0 ? "" : AttributeDecoder.decode("", 48, 24), 2, 8)), getEnvironment());
            if(!width.isEmpty()) {
                // A result equal to Float.MIN_VALUE is taken as unparseable and skipped. Otherwise
                // the value is truncated, so "120.7" becomes a resource width of 120.
                float widthFloat = LenientNumbers.parseFloat(width);
                if(widthFloat != Float.MIN_VALUE) {
                    ((ImageBackground) view).setResourceWidth((int)widthFloat);
                }
            }
            seed = AttributeDecoder.seed();
            String height = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(AttributeDecoder.decode(seed * 2 % seed != 0 ? PrimaryDecoder.decode("", 93, 16) : "", 2, 10)), getEnvironment());
            if(!height.isEmpty()) {
                float heightFloat = LenientNumbers.parseFloat(height);
                if(heightFloat != Float.MIN_VALUE) {
                    ((ImageBackground) view).setResourceHeight((int)heightFloat);
                }
            }
            // These run after the resource size is set, so they see the size declared by the
            // attributes.
            applyWidth();
            applyHeight();
            applyLayoutAttributes();
            applyTransform();
            applyBorder();
            applyViewStyle();

            ((ImageBackground) view).setComponentBackgroundDrawable(null);
            seed = AttributeDecoder.seed();
            final String src = this.component.getAttribute(AttributeDecoder.decode(seed * 3 % seed != 0 ? SecondaryDecoder.decode(92, "") : "", 1, 38));
            if(src != null) {
                final String url = MessageFormatter.formatPlain(getContext(), src, getEnvironment());
                seed = AttributeDecoder.seed();
                String async = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(AttributeDecoder.decode(seed * 5 % seed != 0 ? BaseDecoder.decode(111, 85, "") : "", 4, 58)), getEnvironment());
                // An empty async attribute starts a network load. The view is hidden until
                // onPostExecute shows it, and a failed load leaves it hidden.
                if(async.equalsIgnoreCase("")) {
                    view.setVisibility(View.INVISIBLE);
                    seed = AttributeDecoder.seed();
                    String altpage = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(AttributeDecoder.decode(seed * 5 % seed != 0 ? BaseDecoder.decode(70, 15, "") : "", 4, 82)), getEnvironment());
                    // From Honeycomb on, the thread-pool executor lets several images load in
                    // parallel instead of queuing on the serial default executor.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                        new ImageViewLoadTask((ImageView)this.getView()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, altpage);
                    }
                    else {
                        new ImageViewLoadTask((ImageView)this.getView()).execute(url, altpage);
                    }
                } else if (async.equalsIgnoreCase("")) {
                    view.setVisibility(View.INVISIBLE);
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
                        new BackgroundLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
                    }
                    else{
                        new BackgroundLoadTask().execute(url);
                    }
                } else {
                    ((ImageBackground)view).setComponentBackgroundDrawable(url);
                }
            }
            // Padding and visibility are applied after the source handling, so applyVisibility
            // runs after any INVISIBLE set above.
            applyPadding();
            applyVisibility();

            if(this.getView() instanceof app.ui.widget.ImageComponent) {
                ((app.ui.widget.ImageComponent) this.getView()).computeMargins();
            } else if(this.getView() instanceof ClearableImageView) {
                ((ClearableImageView) this.getView()).computeMargins();
            }

            seed = AttributeDecoder.seed();
            String onclick = this.component.getAttribute(AttributeDecoder.decode(seed * 4 % seed == 0 ? "" : SecondaryDecoder.decode(30, ""), 1, 109));
            String onclickExpr = MessageFormatter.formatPlain(getContext(), onclick, getEnvironment());
            // The old listener and clickable state are reset before each reconfiguration, so a
            // removed onclick does not leave a stale handler.
            view.setOnClickListener(null);
            view.setClickable(false);
            if(!onclickExpr.equals("")) {
                if(view instanceof ImageBackground){
                    ((ImageBackground)view).setOnclickAvailable(true);
                }
                // The expression is evaluated by ActionClickListener when the view is clicked,
                // using this component's layoutInfo.
                view.setOnClickListener(new ActionClickListener(getContext(), 1002, onclickExpr, null, this.layoutInfo, null, null));
            } else {
                if(!clickDisabled)
                    ((ImageBackground)view).disableOnclick();
            }

            seed = AttributeDecoder.seed();
            String scaleType = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(AttributeDecoder.decode(seed * 2 % seed == 0 ? "" : CharDecoder.decode("", 79), 1, 27)), getEnvironment());
            // Each decoded keyword is compared case-insensitively. If no keyword matches, the
            // widget's current scale type stays unchanged.
            if (!scaleType.isEmpty()) {
                seed = AttributeDecoder.seed();
                if (AttributeDecoder.decode(seed * 3 % seed != 0 ? AltDecoder.decode("", 114, 18) : "", 1, 125).equalsIgnoreCase(scaleType)) {
                    ((ImageBackground)view).setScaleTypeConfigured(true);
                    ((ImageBackground)view).setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    seed = AttributeDecoder.seed();
                    if (AttributeDecoder.decode(seed * 4 % seed != 0 ? AttributeDecoder.decode("", 79, 17) : "", 1, 61).equalsIgnoreCase(scaleType)) {
                        // The same keyword maps to FIT_CENTER for the clearable widget and to
                        // CENTER_INSIDE for the plain one.
                        if (clearable) {
                            ((ImageBackground)view).setScaleTypeConfigured(true);
                            ((ImageBackground)view).setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            ((ImageBackground)view).setScaleTypeConfigured(true);
                            ((ImageBackground)view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }
                    } else {
                        seed = AttributeDecoder.seed();
                        if (AttributeDecoder.decode(seed * 5 % seed != 0 ? AltDecoder.decode("", 57, 121) : "", 3, 95).equalsIgnoreCase(scaleType)) {
                            ((ImageBackground)view).setScaleTypeConfigured(true);
                            ((ImageBackground)view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                }
            }
        }catch (RenderException exc){}
    }

    public void setClickDisabled(boolean disabled) {
        try {
            // Takes effect only on the next applyConfiguration.
            clickDisabled = disabled;
        }catch (RenderException exc){}
    }

    @Override
    public void applyContext(ConfigurationPage context) {
        try {
            // The new context must be in place before reconfiguring, because attribute expressions
            // are resolved against it.
            super.applyContext(context);
            applyConfiguration();
        }catch (RenderException exc){}
    }

    @Override
    public void clearListener() {
        try {
            // Only the clearable widget has state to clear; a plain image view is left untouched.
            if (this.getView() instanceof ClearableImageView){
                ((ClearableImageView) this.getView()).clear();
            }
        }catch (RenderException exc){}
    }

    /**
     * Loads a bitmap for the component's current view and sets it as that view's background. Being
     * an inner class, it holds the enclosing component for the life of the task.
     */
    public class BackgroundLoadTask extends AsyncTask<String, Void, Bitmap> {
        public String url;
        public int width = 0;
        public int height= 0;

        @Override
        public void onPreExecute() {
            try {
                // Runs on the UI thread before loading, so the size is read safely. A view that
                // has not been laid out yet gives 0 by 0.
                width = getViewOf(ImageComponent.this).getWidth();
                height = getViewOf(ImageComponent.this).getHeight();
            }catch (RenderException exc){}
        }

        @Override
        public Bitmap doInBackground(String... params) {
            try {
                // Placeholders are substituted on the worker thread, just before the sized load.
                url = AppSession.replacePlaceholders(params[0]);
                return AppSession.getInstance().getNetwork().loadBitmap(url, width, height);
            }catch (RenderException exc){}
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            try {
                // A null bitmap changes nothing, so the view keeps whatever visibility it had.
                if (bitmap != null) {
                    getViewOf(ImageComponent.this).setVisibility(View.VISIBLE);
                    getViewOf(ImageComponent.this).setBackground(new BitmapDrawable(getActivity().getResources(), bitmap));
                    if(hasDisplayFlag() && isAutoSize()) {
                        getViewOf(ImageComponent.this).requestLayout();
                    } else {
                        getViewOf(ImageComponent.this).invalidate();
                    }
                }
            }catch (RenderException exc){}
        }
    }

    /**
     * Loads the source image for a given ImageView, with an alternate URL passed for prefetching.
     */
    public class ImageViewLoadTask extends AsyncTask<String, Void, Bitmap> {
        public int width = 0;
        public int height= 0;
        /**
         * A weak reference means the task alone does not keep the view alive. Every stage checks
         * get() and skips its work once the view is gone.
         */
        public final WeakReference<ImageView> imageRef;

        public ImageViewLoadTask(ImageView imageView) {
            imageRef = new WeakReference<ImageView>(imageView);
        }

        @Override
        public void onPreExecute() {
            try {
                if (imageRef != null && imageRef.get() != null) {
                    width = imageRef.get().getWidth();
                    height = imageRef.get().getHeight();
                }
            }catch (RenderException exc){}
        }

        @Override
        public Bitmap doInBackground(String... params) {
            try {
                String url = params[0];
                // Unlike the main URL, the alternate URL gets no placeholder substitution before
                // it is passed to prefetch.
                String altURL = params[1];
                String finalURL = AppSession.replacePlaceholders(url);

                // The prefetch happens before loading the bitmap at the size captured in
                // onPreExecute.
                AppSession.getInstance().getNetwork().prefetch(finalURL, altURL);

                return AppSession.getInstance().getNetwork().loadBitmap(finalURL, width, height);
            }catch (RenderException exc){}
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            try {
                if (bitmap != null && imageRef != null && imageRef.get() != null) {
                    imageRef.get().setVisibility(View.VISIBLE);
                    imageRef.get().setBackground(new BitmapDrawable(getActivity().getResources(), bitmap));
                    // The natural bitmap size is adopted only when both resource dimensions are
                    // -1, meaning unset. For example, a 300 by 200 bitmap sets a width of 300 and
                    // a height of 200; if either dimension came from attributes, both are kept.
                    if(((app.ui.widget.ImageComponent)imageRef.get()).getResourceHeight()==-1 &&
                            ((app.ui.widget.ImageComponent)imageRef.get()).getResourceWidth()==-1){
                        ((app.ui.widget.ImageComponent)imageRef.get()).setResourceWidth(bitmap.getWidth());
                        ((app.ui.widget.ImageComponent)imageRef.get()).setResourceHeight(bitmap.getHeight());
                    }
                    // Auto-sized display components need a new layout pass for the new size;
                    // otherwise a redraw is enough.
                    if(hasDisplayFlag() && isAutoSize()) {
                        imageRef.get().requestLayout();
                    } else {
                        imageRef.get().invalidate();
                    }
                }
            }catch (RenderException exc){}
        }
    }
}
