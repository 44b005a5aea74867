/*
 * Video component whose view is a VideoPlayer configured from formatted attributes. applyContext
 * and the display flag both go through refreshState, which applies layout attributes, then
 * playback options, then audio focus, and finally the video source. Audio focus depends on the
 * mute and autoplay values, so applyAttributes must run before updateAudioFocus. loadVideo chooses
 * between a cached file, an app resource URI, a network-local path or the raw URL. supportsAction
 * handles four named playback actions and keeps the playback position in position between them.
 */
package app.ui.component;

import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import chars.StringTableGA;

import codes.StringUnmasker;

import app.core2.AppSession;
import app.ui.widget.VideoPlayer;
import app.configuration.ConfigurationPage;
import app.ui.expr.MessageFormatter;
import app.net.CachedPage;
import app.image.cache.CacheStore;

import net.dorlevan.VTCommonActivity;

import strings.NumberDecoder;
import strings.StringDecoderB;
import strings.StringDecoderE;

import texts.StringDecoder;
import texts.StringRestorer;
import texts.StringTableA;
import texts.StringTableJ;
import texts.StringTableM;

/**
 * Classe que representa a instanciação de um VIDEO visual.
 */
public class VideoComponent extends ComponentBase {

    /**
     * Created in the constructor and returned by getView, so it is always non-null.
     */
    public final VideoPlayer player;
    /**
     * Position that is saved when playback pauses and restored by seekTo when playback starts
     * again. applyAttributes and one of the actions reset it to zero.
     */
    public int position;

    public VideoComponent(final VTCommonActivity activity) {
        this.setActivity(activity);
        this.player = new VideoPlayer(this);
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    @Override
    public View getView() {
        return this.player;
    }

    /**
     * The order matters: attributes before audio focus, and both before the video is loaded. A
     * CompositeStateException stops the steps that follow it.
     */
    public final void refreshState() {
        try {
            this.applyWidth();
            this.applyHeight();
            this.applyVisibility();
            this.applyPadding();
            this.applyLayoutAttributes();
            this.applyTransform();
            this.applyAttributes();
            this.updateAudioFocus();
            this.loadVideo();
        } catch (CompositeStateException exception) {
        }
    }

    /**
     * Only acts on Android O (API 26) and later. A muted or non-autoplaying player requests no
     * focus, and any other player requests transient gain; on older versions nothing is set.
     */
    public final void updateAudioFocus() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if ((this.player.getMute()) || (!this.player.getAutoPlay())) {
                    this.player.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
                } else {
                    this.player.setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
            }
        } catch (CompositeStateException exception) {
        }
    }

    @Override
    public void applyContext(ConfigurationPage page) {
        try {
            super.applyContext(page);
            this.refreshState();
        } catch (CompositeStateException exception) {
        }
    }

    /**
     * Both the URL and type attributes are formatted with the current page and environment. When
     * localUrl is true, the formatted URL goes straight to setVideoURI.
     */
    public void loadVideo() {
        try {
            int seed = StringTableA.a();
            String url = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringTableA.b(2, 65, (seed * 5) % seed != 0 ? StringTableA.b(53, 92, "") : "")), this.getEnvironment());
            int seed2 = StringTableA.a();
            String type = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringTableA.b(1, 39, (seed2 * 4) % seed2 != 0 ? StringTableJ.b("", 24, 19) : "")), this.getEnvironment());
            final boolean localUrl = type.equalsIgnoreCase("");
            if (!localUrl) {
                // A cached copy takes priority. The method returns once the player has been
                // pointed at that file path.
                String cachePath = resolveVideoPath(url);
                if (cachePath != null) {
                    this.player.setVideoPath(cachePath);
                    return;
                } else {
                    Resources resources = this.getActivity().getResources();
                    int seed5 = StringTableA.a();
                    // getIdentifier returns 0 when the package has no resource of that name and
                    // type.
                    int path = resources.getIdentifier(url, StringTableA.b(4, 2, (seed5 * 5) % seed5 != 0 ? StringUnmasker.b("", 56) : ""), this.getActivity().getPackageName());
                    if (path == 0) {
                        // Placeholders are replaced before lower-casing, and the network layer
                        // then maps the URL to a local path. If it returns null, no video is set.
                        url = AppSession.replacePlaceholders(url).toLowerCase();
                        String requestUri = AppSession.getInstance().getNetwork().getLocalPath(url);
                        if (requestUri != null) {
                            this.player.setVideoPath(requestUri);
                            return;
                        } else {
                            return;
                        }
                    }
                    int seed7 = StringTableA.a();
                    // The URL is rebuilt from a fixed prefix, the package name and the numeric
                    // resource id, and then reaches setVideoURI below.
                    url = "".concat(StringTableA.b(3, 61, (seed7 * 3) % seed7 != 0 ? StringTableGA.b(107, "") : "")).concat(this.getActivity().getPackageName()).concat("").concat(Integer.toString(path));
                }
            }
            this.player.setVideoURI(Uri.parse(url));
        } catch (CompositeStateException exception) {
        }
    }

    /**
     * Looks up a cache entry for the given name and uses the entry's etag value as the file path.
     * It returns null when no entry exists or a CompositeStateException occurs.
     */
    public final String resolveVideoPath(final String name) {
        String cachePath = null;
        try {
            final CachedPage entry = new CacheStore().loadEntry(AppSession.getInstance().getContext(), name);
            if (entry != null) {
                cachePath = entry.getEtag();
            }
        } catch (CompositeStateException exception) {
        }
        return cachePath;
    }

    /**
     * Each attribute is formatted and compared, ignoring case, with a fixed token. Loop, autoplay
     * and mute become false only on a match and are true otherwise, while show-controls becomes
     * true only on a match. Position is reset to zero first, so a refresh starts playback from the
     * beginning.
     */
    public final void applyAttributes() {
        try {
            this.position = 0;
            int seed = StringDecoderB.a();
            final String attrLoop = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringDecoderB.b((seed * 4) % seed == 0 ? "" : StringTableA.b(60, 76, ""), 3, 18)), this.getEnvironment());
            int seed2 = StringDecoderB.a();
            this.player.setLoop(attrLoop.equalsIgnoreCase(StringDecoderB.b((seed2 * 4) % seed2 == 0 ? "" : StringDecoder.b("", 88, 87), 5, 11)) ? false : true);
            int seed3 = StringDecoderB.a();
            final String attrAutoPlay = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringDecoderB.b((seed3 * 5) % seed3 == 0 ? "" : StringRestorer.b(94, 5, ""), 4, 28)), this.getEnvironment());
            int seed4 = StringDecoderB.a();
            this.player.setAutoPlay(attrAutoPlay.equalsIgnoreCase(StringDecoderB.b((seed4 * 5) % seed4 != 0 ? StringDecoder.b("", 61, 117) : "", 2, 102)) ? false : true);
            int seed5 = StringDecoderB.a();
            final String attrControls = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringDecoderB.b((seed5 * 3) % seed5 == 0 ? "" : StringDecoderB.b("", 55, 78), 3, 119)), this.getEnvironment());
            int seed6 = StringDecoderB.a();
            this.player.setShowControls(attrControls.equalsIgnoreCase(StringDecoderB.b((seed6 * 3) % seed6 != 0 ? StringDecoderB.b("", 10, 114) : "", 4, 76)) ? true : false);
            int seed7 = StringDecoderB.a();
            final String attrMute = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringDecoderB.b((seed7 * 4) % seed7 == 0 ? "" : NumberDecoder.b("", 8), 4, 90)), this.getEnvironment());
            int seed8 = StringDecoderB.a();
            this.player.setMute(attrMute.equalsIgnoreCase(StringDecoderB.b((seed8 * 4) % seed8 == 0 ? "" : StringRestorer.b(80, 96, ""), 3, 56)) ? false : true);
        } catch (CompositeStateException exception) {
        }
    }

    @Override
    public boolean supportsAction(final String action) {
        try {
            this.applyStateAttribute(action);
            if (this.hasDisplayFlag()) {
                this.refreshState();
                if (this.isAutoSize()) {
                    this.getView().requestLayout();
                    this.getView().invalidate();
                }
                notifyParent();
            } else if (this.hasStateFlag()) {
                this.applyParentState();
            } else {
                int seed = StringDecoderE.a();
                if (action.equalsIgnoreCase(StringDecoderE.b(2, (seed * 2) % seed == 0 ? "" : StringUnmasker.b("", 49)))) {
                    // Playback starts only if the player is idle; it seeks to the saved position
                    // first, so a paused video resumes where it stopped.
                    if (!this.player.isPlaying()) {
                        this.player.seekTo(this.position);
                        this.player.start();
                    }
                } else {
                    int seed2 = StringDecoderE.a();
                    if (action.equalsIgnoreCase(StringDecoderE.b(3, (seed2 * 4) % seed2 == 0 ? "" : StringTableGA.b(67, "")))) {
                        // The current position is stored before pausing, so the next start
                        // continues from it.
                        this.position = this.player.getCurrentPosition();
                        this.player.pause();
                    } else {
                        int seed3 = StringDecoderE.a();
                        if (action.equalsIgnoreCase(StringDecoderE.b(2, (seed3 * 2) % seed3 != 0 ? StringUnmasker.b("", 6) : ""))) {
                            // Resetting to zero before pausing makes the next start begin at the
                            // start of the video.
                            this.position = 0;
                            this.player.pause();
                        } else {
                            int seed4 = StringDecoderE.a();
                            if (action.equalsIgnoreCase(StringDecoderE.b(2, (seed4 * 4) % seed4 == 0 ? "" : StringTableM.b(40, 10, "")))) {
                                this.applyOnCallEffect();
                            } else {
                                // An unmatched action returns false, so the caller knows this
                                // component did not handle it.
                                return false;
                            }
                        }
                    }
                }
            }
        } catch (CompositeStateException exception) {
            return false;
        }
        return true;
    }

}
