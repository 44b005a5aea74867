/*
 * Video view that plays one clip, sizes itself from layout settings and holds audio focus around
 * playback. Its prepared and completion events land here: onPrepared keeps the MediaPlayer,
 * applies loop and mute, autostarts when asked, and adds a controller once a video size is
 * reported. start requests focus unless muted. Pause, completion, detach and any activity pause
 * release it. While attached, the view gets application-wide lifecycle callbacks that record
 * playback on pause and restart it on resume. autoPlay, loop, mute and showControls are unboxed,
 * so they need values before playback.
 */
package app.ui.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import app.ui.component.ComponentBase;
import cipher.StringCipher;
import cipher.TextCipher;
import coder.StringCoder;
import decoder.KeyedDecoder;
import decoder.ShiftDecoder;
import net.dorlevan.VTAbstractActivity;

public class VideoPlayer extends VideoView implements LayoutComponent, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, Application.ActivityLifecycleCallbacks {

    public float widthPercentage = -1;
    public float heightPercentage = -1;
    public float leftMarginDefault = 0;
    public float topMarginDefault = 0;
    public float rightMarginDefault = 0;
    public float bottomMarginDefault = 0;
    /**
     * A value of -1 marks an initial margin as unset, so computeMargins falls back to the matching
     * default margin. setPercentageMargins fills these four values.
     */
    public float initialLeft = -1;
    public float initialTop = -1;
    public float initialRight = -1;
    public float initialBottom = -1;
    public int measuredLeftMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredBottomMargin = 0;
    /**
     * A value of -1 means no fixed size, and onMeasure then uses the size from the measure spec
     * for that axis.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    public float aleftPercentage = -1;
    public float atopPercentage = -1;
    public float aleftFixed = -1;
    public float atopFixed = -1;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public LayoutComponent.PositionType positionType = LayoutComponent.PositionType.DEFAULT;

    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    /**
     * These stay null until their setters run. onPrepared, start, applyMuteState and the size
     * listener unbox them, which throws NullPointerException on null. Set them before the video is
     * prepared or started.
     */
    public Boolean autoPlay;
    public Boolean showControls;
    public Boolean loop;
    public Boolean mute;
    /**
     * This is null until onPrepared stores the player. setVolume does nothing while it is null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * This flag is written on every activity pause and read on the next resume. It is not cleared
     * after a resume; the following pause overwrites it.
     */
    public boolean playedBeforePause = false;
    public final ComponentBase activity;
    public final AudioManager audioManager;
    /**
     * A new request is built on each requestAudioFocus call from Android O on. abandonAudioFocus
     * releases this same object and falls back to the legacy call while it is null.
     */
    public AudioFocusRequest audioFocusRequest;

    /**
     * The constructor registers this object for the VideoView prepared and completion events. It
     * keeps the component so the media controller can reach its activity. It also looks up the
     * system service named by the KeyedDecoder result and casts it to AudioManager.
     */
    public VideoPlayer(ComponentBase parent) {
        super(parent.getActivity());
        activity = parent;
        this.setOnPreparedListener(this);
        this.setOnCompletionListener(this);
        Context context = getContext();
        int seed = KeyedDecoder.seed();
        audioManager = (AudioManager) context.getSystemService(KeyedDecoder.decode(seed * 2 % seed != 0
                ? StringCoder.decode(100, "") : "", 10, 2));
    }

    /**
     * The anonymous size listener in onPrepared uses this static accessor to reach the owning
     * component.
     */
    public static ComponentBase getActivity(VideoPlayer player) {
        return player.activity;
    }

    public final void abandonAudioFocus() {
        try {
            if (audioManager == null) return;

            // Below Android O, or when no request has been built yet, the legacy call releases
            // focus with the same null listener the legacy request used. Otherwise the stored
            // AudioFocusRequest is released.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || audioFocusRequest == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    audioManager.abandonAudioFocus(null);
                }
            } else {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void computeMargins() {
        try {
            // Each side uses its initial value rounded by adding 0.5 and truncating, so 7.5 gives
            // 8. When the initial value is -1, it uses the truncated result of
            // VTAbstractActivity.z on the default margin instead.
            this.measuredLeftMargin = initialLeft == -1 ? (int)(VTAbstractActivity.z(leftMarginDefault)) : (int)(initialLeft + 0.5f);
            this.measuredRightMargin = initialRight == -1 ? (int)(VTAbstractActivity.z(rightMarginDefault)) : (int)(initialRight + 0.5f);
            this.measuredTopMargin = initialTop == -1 ? (int)(VTAbstractActivity.z(topMarginDefault)) : (int)(initialTop + 0.5f);
            this.measuredBottomMargin = initialBottom == -1 ? (int)(VTAbstractActivity.z(bottomMarginDefault)) : (int)(initialBottom + 0.5f);
        } catch (VideoPlayerException t) {

        }
    }

    public final void requestAudioFocus() {
        try {
            if (audioManager == null) return;

            // Android O and later need an AudioFocusRequest object, which is stored so the
            // matching abandon can release it. Earlier versions from Froyo use the stream-based
            // call. Both paths ask for transient gain.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
                audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(playbackAttributes)
                    .build();

                audioManager.requestAudioFocus(audioFocusRequest);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void setPercentageMargins(float left, float top, float right, float bottom) {
        try {
            // These values are stored for computeMargins. Passing -1 for a side returns that side
            // to its default margin.
            this.initialLeft = left;
            this.initialRight = right;
            this.initialTop = top;
            this.initialBottom = bottom;
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public float getAleftFixed() {
        return aleftFixed;
    }

    @Override
    public float getAleftPercentage() {
        return aleftPercentage;
    }

    @Override
    public float getAtopFixed() {
        return atopFixed;
    }

    @Override
    public float getAtopPercentage() {
        return atopPercentage;
    }

    public Boolean getAutoPlay() {
        return autoPlay;
    }

    @Override
    public int getFixedHeight() {
        return fixedHeight;
    }

    @Override
    public int getFixedWidth() {
        return fixedWidth;
    }

    @Override
    public float getHeightPercentage() {
        return heightPercentage;
    }

    public Boolean getLoop() {
        return loop;
    }

    @Override
    public int getMeasuredBottomMargin() {
        return measuredBottomMargin;
    }

    @Override
    public int getMeasuredLeftMargin() {
        return measuredLeftMargin;
    }

    @Override
    public int getMeasuredRightMargin() {
        return measuredRightMargin;
    }

    @Override
    public int getMeasuredTopMargin() {
        return measuredTopMargin;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public Boolean getMute() {
        return mute;
    }

    @Override
    public String getOnCallEffect() {
        return onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return onLoadEffect;
    }

    @Override
    public LayoutComponent.PositionType getPositionType() {
        return positionType;
    }

    public Boolean getShowControls() {
        return showControls;
    }

    @Override
    public float getWidthPercentage() {
        return widthPercentage;
    }

    @Override
    public int getxPosition() {
        return xPosition;
    }

    @Override
    public int getyPosition() {
        return yPosition;
    }

    @Override
    public int getzIndex() {
        return zIndex;
    }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        try {
            this.onLoadEffect = onLoadEffect;
            this.onCallEffect = onCallEffect;
        } catch (VideoPlayerException t) {

        }
    }

    /**
     * Applies the current mute state setting.
     * When mute is true, sets the volume to 0.
     * When mute is false, sets the volume to 100% using logarithmic scale.
     */
    public void applyMuteState() {
        try {
            // getMute is unboxed here, so mute must be set first. The volume only reaches the
            // player once onPrepared has stored it, which is why onPrepared calls this method.
            if (getMute()) {
                setVolume(0);
            } else {
                setVolume(100);
            }
        } catch (VideoPlayerException t) {

        }
    }

    /**
     * Called when any activity is created.
     *
     * @param activity The newly created activity
     * @param savedInstanceState The state of the activity from last save
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No action needed
    }

    /**
     * Called when any activity is destroyed.
     *
     * @param activity The activity being destroyed
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // No action needed
    }

    /**
     * Called when any activity is paused.
     * Stores whether the video was playing and releases audio focus.
     *
     * @param activity The activity being paused
     */
    @Override
    public void onActivityPaused(Activity activity) {
        // Registration is on the Application, so these callbacks fire for every activity in the
        // app, not only the one hosting this view.
        try {
            // Store whether the video was playing before pause
            playedBeforePause = isPlaying();

            // Release audio focus when any activity is paused
            abandonAudioFocus();
        } catch (VideoPlayerException t) {

        }
    }

    /**
     * Called when any activity is resumed.
     * Resumes video playback if it was playing before.
     *
     * @param activity The activity being resumed
     */
    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // Resume video playback if it was playing before pause
            if (playedBeforePause) {
                // The overridden start below requests audio focus again unless the video is muted.
                start();
            }
        } catch (VideoPlayerException t) {

        }
    }

    /**
     * Called when any activity's instance state is saved.
     *
     * @param activity The activity's instance state being saved
     * @param outState The bundle to save state to
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // No action needed
    }

    /**
     * Called when any activity is started.
     *
     * @param activity The activity being started
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // No action needed
    }

    /**
     * Called when any activity is stopped.
     *
     * @param activity The activity being stopped
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // No action needed
    }

    @Override
    public void onAttachedToWindow() {
        try {
            // Registration is on the application context, so each attach must be matched by the
            // unregister in onDetachedFromWindow. Otherwise the application keeps a reference to
            // this view.
            super.onAttachedToWindow();

            // Register as lifecycle callback
            ((Application) getContext().getApplicationContext())
                .registerActivityLifecycleCallbacks(this);

        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Finished playback gives audio focus back to the system.
        abandonAudioFocus();
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();

            // Release audio focus to allow other apps to play audio
            abandonAudioFocus();

            // Unregister lifecycle callbacks
            ((Application) getContext().getApplicationContext())
                .unregisterActivityLifecycleCallbacks(this);

        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // A gone view takes no space and skips the margin work below.
            if(getVisibility() == GONE) {
                super.setMeasuredDimension(0, 0);
                return;
            }

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            String sWidthMode = ComponentUtils.flagName(widthMode);
            String sHeightMode = ComponentUtils.flagName(heightMode);

            // An unspecified height of zero is replaced by 16777215. That value becomes the
            // measured height unless fixedHeight is set.
            if(heightMode == MeasureSpec.UNSPECIFIED && heightSize == 0) {
                heightSize = 16777215;

                // Diagnostic text is built but never used
                int seed = StringCipher.seed();
                StringCipher.decode(seed * 3 % seed != 0 ? ShiftDecoder.decode(80, 23, "")
                        : "", 1);
                StringBuilder builder = new StringBuilder().append(getTag());
                int seed2 = StringCipher.seed();
                StringBuilder builder1 = builder.append(StringCipher.decode(seed2 * 5 % seed2 == 0 ? ""
                        : StringCoder.decode(63, ""), 5)).append(sWidthMode);
                int seed3 = StringCipher.seed();
                StringBuilder builder2 = builder1.append(StringCipher.decode(seed3 * 2 % seed3 != 0 ? TextCipher.decode("", 94, 85) : "",
                        6)).append(widthSize);
                int seed4 = StringCipher.seed();
                StringBuilder builder3 = builder2.append(StringCipher.decode(seed4 * 4 % seed4 == 0 ? ""
                        : KeyedDecoder.decode("", 65, 82), 1)).append(sHeightMode);
                int seed5 = StringCipher.seed();
                builder3.append(StringCipher.decode(seed5 * 3 % seed5 != 0
                        ? StringCoder.decode(3, "")
                        : "", 2)).append(16777215).toString();
            }

            // Margins are computed so the getMeasured*Margin getters report current values, but
            // they are not subtracted here. The measured size is the spec size, or the fixed size
            // when set. For example, a 400 by 300 spec with fixedHeight 200 gives 400 by 200.
            computeMargins();
            super.setMeasuredDimension(fixedWidth != -1 ? fixedWidth : widthSize, fixedHeight != -1 ? fixedHeight : heightSize);

        } catch (VideoPlayerException t) {

        }
    }

    /**
     * Called when the media player is ready to be started.
     * Sets up looping, volume, autoplay and media controls based on current settings.
     *
     * @param mp The prepared media player
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // Store reference to media player
            setMediaPlayer(mp);

            // Configure looping
            mp.setLooping(getLoop());

            // Apply current audio settings
            applyMuteState();

            // Start playback automatically if enabled
            if (getAutoPlay()) {
                // Playback goes through the overridden start, so audio focus is requested unless
                // the video is muted.
                start();
            }

            // Store reference to video player for use in listener
            final VideoPlayer videoPlayer = this;

            // Configure the media controller once the video size is known
            mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mediaPlayer, int videoWidth, int videoHeight) {
                    try {
                        // Add media controls if enabled
                        if(getShowControls()) {
                            // A new controller is created and attached on each size report while
                            // showControls is true. Its context is the Android activity of the
                            // owning component, not this view's context.
                            MediaController controller = new MediaController(getActivity(VideoPlayer.this).getActivity());
                            videoPlayer.setMediaController(controller);
                            controller.setAnchorView(videoPlayer);
                        }
                    } catch (VideoPlayerException t) {

                    }
                }
            });

        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return onLoadEffectExecuted;
    }

    /**
     * Pauses video playback and abandons audio focus
     */
    @Override
    public void pause() {
        try {
            super.pause();

            // Focus is released after the base pause, the same step taken by onCompletion and the
            // activity pause callback.
            abandonAudioFocus();
        } catch (VideoPlayerException t) {

        }
    }

    public void setAutoPlay(Boolean autoPlay) {
        try {
            // autoPlay is read only in onPrepared, so a change after preparation takes effect only
            // on the next prepare.
            this.autoPlay = autoPlay;
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {

    }

    @Override
    public void setComponentBackgroundDrawable(String imageUrl) {

    }

    @Override
    public void setComponentInnerAlignment(String alignment) {

    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {

    }

    @Override
    public void setFixedHeight(int dp) {
        try {
            this.fixedHeight = dp;
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void setFixedWidth(int dp) {
        try {
            this.fixedWidth = dp;
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void setHeightPercentage(float percentage) {
        try {
            this.heightPercentage = percentage;
        } catch (VideoPlayerException t) {

        }
    }

    public void setLoop(Boolean loop) {
        try {
            // loop is applied to the player in onPrepared, so a change after that does not reach
            // the current player.
            this.loop = loop;
        } catch (VideoPlayerException t) {

        }
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        try {
            this.mediaPlayer = mediaPlayer;
        } catch (VideoPlayerException t) {

        }
    }

    public void setMute(Boolean mute) {
        try {
            // Storing the flag does not change the volume. Call applyMuteState, or wait for
            // onPrepared, to apply it.
            this.mute = mute;
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        try {
            this.onLoadEffectExecuted = onLoadEffectExecuted;
        } catch (VideoPlayerException t) {

        }
    }

    public void setShowControls(Boolean showControls) {
        try {
            // This flag is read in the size listener that onPrepared installs, on each video size
            // report.
            this.showControls = showControls;
        } catch (VideoPlayerException t) {

        }
    }

    /**
     * Sets the playback volume using a logarithmic scale.
     *
     * @param volumePercentage Volume level from 0 to 100
     */
    public void setVolume(int volumePercentage) {
        // Convert percentage to logarithmic volume scale (0.0 to 1.0)
        int value = 100 - volumePercentage;
        // value is the distance from full volume, and the result is 1 minus log(value)/log(100).
        // An input of 100 gives value 0 and volume 1.0. An input of 90 gives value 10 and 1 - 0.5
        // = 0.5. An input of 0 gives value 100 and volume 0. An input of 99 also gives 1.0 because
        // log(1) is 0. Inputs above 100 make value negative, which is treated as 0.
        float manualVolume = (float) (1 - (value > 0 ? Math.log(value) : 0) / Math.log(100));

        try {
            // Apply the calculated volume to the media player if available
            if(mediaPlayer != null) {
                mediaPlayer.setVolume(manualVolume, manualVolume);
            }
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void setWidthPercentage(float percentage) {
        try {
            this.widthPercentage = percentage;
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void setxPosition(int dp) {
        try {
            this.xPosition = dp;
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void setyPosition(int dp) {
        try {
            this.yPosition = dp;
        } catch (VideoPlayerException t) {

        }
    }

    /**
     * Begins video playback and requests audio focus
     */
    @Override
    public void start() {
        try {
            // Only request audio focus if not muted
            if(!getMute()) {
                requestAudioFocus();
            }

            // Begin video playback
            super.start();
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed,
                               int zIndex, LayoutComponent.PositionType positionType) {
        try {
            // These values are only stored and returned by the getters; onMeasure does not read
            // them.
            this.aleftPercentage = aleftPercentage;
            this.aleftFixed = aleftFixed;
            this.atopPercentage = atopPercentage;
            this.atopFixed = atopFixed;
            this.zIndex = zIndex;
            this.positionType = positionType;
        } catch (VideoPlayerException t) {

        }
    }

    @Override
    public void setFixedMargins(float defaultLeft, float defaultTop, float defaultRight, float defaultBottom) {
        try {
            // The defaults take effect in computeMargins for each side whose initial value is
            // still -1.
            this.leftMarginDefault = defaultLeft;
            this.topMarginDefault = defaultTop;
            this.rightMarginDefault = defaultRight;
            this.bottomMarginDefault = defaultBottom;
        } catch (VideoPlayerException t) {

        }
    }
}
