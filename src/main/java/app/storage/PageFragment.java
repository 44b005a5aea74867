package app.storage;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.component.BaseComponent;
import net.dorlevan.VTPictureInPictureActivity;

import net.dorlevan.VTCommonActivity;

/**
 * A fragment of a page that can go on in a picture-in-picture window: when the user leaves the screen (a UI
 * gesture or the activity's stop), the main activity finds it (ComponentFinder) and hands it to the
 * picture-in-picture activity through the frame page cache; its view moves there until it is dismissed.
 */
public class PageFragment extends BaseComponent {

    // What a finder looks for.
    public interface Matcher {
    }

    // What makes the app leave for picture-in-picture.
    public enum PipTrigger implements Matcher {
        UI, STOP
    }

    public FrameLayout view;
    public boolean dismissed = false;

    public PageFragment(VTCommonActivity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        if (view == null) {
            view = new FrameLayout(getActivity());
        }
        return view;
    }

    public boolean isPipEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public boolean isAllowedFor(PipTrigger trigger) {
        return trigger != null;
    }

    public boolean matches(Matcher matcher) {
        return matcher instanceof PipTrigger && isAllowedFor((PipTrigger) matcher) && isOngoing();
    }

    public boolean isOngoing() {
        return !dismissed;
    }

    public boolean isOnPage(String pageName) {
        return getContext() != null && getContext().getName().equals(pageName);
    }

    // The picture-in-picture activity, started here, finds the fragment under its key.
    public void startPip() {
        dismissed = false;
        ComponentRegistry.Companion.getFramePageCache().put(getKey(), this);
        getActivity().startActivity(VTPictureInPictureActivity.Companion.createIntent(getActivity(), getKey()));
    }

    public void dismiss() {
        dismissed = true;
        ComponentRegistry.Companion.getFramePageCache().remove(getKey());
        prepareView();
    }

    // Takes the view out of the window that showed it, so that another one can.
    public void prepareView() {
        View shown = getView();
        if (shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
    }

    public int getAspectWidth() {
        return Math.max(1, getView().getWidth());
    }

    public int getAspectHeight() {
        return Math.max(1, getView().getHeight());
    }

    // Leaving the window brings the app back.
    public boolean shouldLaunchApp() {
        return true;
    }

    public boolean accepts(String key) {
        return getKey() != null && getKey().equals(key);
    }

    public String getContentId() {
        return getKey();
    }
}
