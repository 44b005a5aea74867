/*
 * Wraps a native track item held through JNA and reads its data by passing the track's entity
 * pointer, plus a TrackHandler's pointer, to the native library. Each getter has two forms: one
 * takes an explicit handler, and the other passes the stored default handler into it. Results come
 * back through JNA by-reference holders or arrays, which are read after the native call returns.
 * Most methods catch TrackParseException and return null, zero or nothing instead of propagating
 * it.
 */
package com.bribetra.iface;

import app.enums.EnumUtils;
import app.geometry.FloatBox;
import com.bribetra.iface.enums.IFaceExceptionCode;
import com.bribetra.iface.enums.ItemType;
import com.bribetra.iface.enums.LivenessState;
import com.bribetra.iface.enums.TrackDetectionSelection;
import com.bribetra.iface.enums.TrackState;
import com.bribetra.iface.enums.TrackType;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.FloatByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.PointerByReference;

public class Track extends IFaceEntity {
    /**
     * Every getter overload that takes no handler uses this handler. setDefaultTrackHandler can
     * replace it.
     */
    public TrackHandler defaultTrackHandler;

    public Track(TrackHandler defaultTrackHandler) {
        // create() runs before the field is set, so the native track item exists before the
        // handler is stored. A null from create is passed to super as is.
        super(create());
        this.defaultTrackHandler = defaultTrackHandler;
    }

    /**
     * Asks the native library for a new item of type TRACK and returns the pointer it wrote into
     * trackRef.
     */
    public static Pointer create() {
        try {
            PointerByReference trackRef = new PointerByReference();
            check(getIFaceLib().IFACE_CreateItem(ItemType.TRACK.getNativeValue(), trackRef));
            return trackRef.getValue();
        } catch (TrackParseException e) {
            return null;
        }
    }

    public static Track deserialize(final byte[] data, final TrackHandler defaultTrackHandler) {
        try {
            // A fresh native track is created first, then the native call loads data.length bytes
            // into it. data must not be null, since its length is read.
            final Track track = new Track(defaultTrackHandler);
            check(getIFaceLib().IFACE_DeserializeEntity(track.entityNative, data.length, data));
            return track;
        } catch (TrackParseException e) {
            return null;
        }
    }


    /**
     * Passes this track's native entity to the library's clean call. Any TrackParseException is
     * swallowed, so the caller gets no signal of failure.
     */
    public void clean() {
        try {
            check(getIFaceLib().IFACE_CleanEntity(entityNative));
        } catch (TrackParseException e) {
        }
    }

    public FloatBox getBoundingBox() {
        try {
            return getBoundingBox(getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return null;
        }
    }

    public FloatBox getBoundingBox(final TrackHandler trackHandler) {
        try {
            final FloatByReference x = new FloatByReference();
            final FloatByReference y = new FloatByReference();
            final FloatByReference width = new FloatByReference();
            final FloatByReference height = new FloatByReference();
            // The native call writes x, y, width and height into the four holders, which then form
            // the returned FloatBox.
            check(getIFaceLib().IFACE_GetTrackBoundingBox(entityNative, trackHandler.entityNative, x, y, width, height));
            return new FloatBox(x.getValue(), y.getValue(), width.getValue(), height.getValue());
        } catch (TrackParseException e) {
            return null;
        }
    }

    public TrackHandler getDefaultTrackHandler() {
        return defaultTrackHandler;
    }

    public Face getFace(final TrackDetectionSelection selection) {
        try {
            return getFace(selection, getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return null;
        }
    }

    public Face getFace(final TrackDetectionSelection selection, final TrackHandler trackHandler) {
        try {
            // Builds an empty Face, tied to the handler's FaceHandler, for the native call to fill
            // with the detection picked by selection.
            final Face detection = new Face(trackHandler.getFaceHandler());
            final int getDetectionRc = getIFaceLib().IFACE_GetDetectionFromTrack(entityNative, trackHandler.entityNative, detection.entityNative, selection.getNativeValue());
            // The return code is compared to OK directly rather than passed to check, so any other
            // code yields null.
            if (getDetectionRc != IFaceExceptionCode.OK.getNativeValue()) {
                return null;
            }
            return detection;
        } catch (TrackParseException e) {
            return null;
        }
    }

    public int getId() {
        try {
            // Reads the field directly rather than through getDefaultTrackHandler; both give the
            // same handler.
            return getId(defaultTrackHandler);
        } catch (TrackParseException e) {
            return 0;
        }
    }

    public int getId(final TrackHandler trackHandler) {
        try {
            final IntByReference trackId = new IntByReference();
            check(getIFaceLib().IFACE_GetTrackId(entityNative, trackHandler.entityNative, trackId));
            return trackId.getValue();
        } catch (TrackParseException e) {
            return 0;
        }
    }

    public int getLivenessFramesCount() {
        try {
            return getLivenessFramesCount(getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return 0;
        }
    }

    public int getLivenessFramesCount(final TrackHandler trackHandler) {
        try {
            final IntByReference unused = new IntByReference();
            final IntByReference numberAnalyzedFrames = new IntByReference();
            // The native liveness call reports both a state and a frame count. This overload keeps
            // the count and discards the state, and getLivenessState does the reverse.
            check(getIFaceLib().IFACE_GetLivenessState(entityNative, trackHandler.entityNative, unused, numberAnalyzedFrames));
            return numberAnalyzedFrames.getValue();
        } catch (TrackParseException e) {
            return 0;
        }
    }

    public float getLivenessScore() {
        try {
            return getLivenessScore(getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return 0.0f;
        }
    }

    public float getLivenessScore(final TrackHandler trackHandler) {
        try {
            final FloatByReference score = new FloatByReference();
            check(getIFaceLib().IFACE_GetLivenessScore(entityNative, trackHandler.entityNative, score));
            return score.getValue();
        } catch (TrackParseException e) {
            return 0.0f;
        }
    }

    public LivenessState getLivenessState() {
        try {
            return getLivenessState(getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return null;
        }
    }

    public LivenessState getLivenessState(final TrackHandler trackHandler) {
        try {
            final IntByReference state = new IntByReference();
            final IntByReference unused = new IntByReference();
            check(getIFaceLib().IFACE_GetLivenessState(entityNative, trackHandler.entityNative, state, unused));
            // The raw native int is mapped to a LivenessState through EnumUtils.fromInt.
            return EnumUtils.fromInt(LivenessState.class, state.getValue());
        } catch (TrackParseException e) {
            return null;
        }
    }

    public float getScore() {
        try {
            return getScore(getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return 0.0f;
        }
    }

    public float getScore(final TrackHandler trackHandler) {
        try {
            final FloatByReference score = new FloatByReference();
            check(getIFaceLib().IFACE_GetTrackScore(entityNative, trackHandler.entityNative, score));
            return score.getValue();
        } catch (TrackParseException e) {
            return 0.0f;
        }
    }

    public TrackState getState() {
        try {
            return getState(getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return null;
        }
    }

    public TrackState getState(final TrackHandler trackHandler) {
        try {
            final IntByReference state = new IntByReference();
            check(getIFaceLib().IFACE_GetTrackState(entityNative, trackHandler.entityNative, state));
            // The raw native int is mapped to a TrackState through EnumUtils.fromInt.
            return EnumUtils.fromInt(TrackState.class, state.getValue());
        } catch (TrackParseException e) {
            return null;
        }
    }

    public long getTimeAppearance() {
        try {
            return getTimeAppearance(getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return 0;
        }
    }

    public long getTimeAppearance(final TrackHandler trackHandler) {
        try {
            final LongByReference appearance = new LongByReference();
            final LongByReference unused = new LongByReference();
            // The timing call fills both the appearance time and the lost time. Only the
            // appearance time is returned here; getTimeLost returns the other one.
            check(getIFaceLib().IFACE_GetTrackTiming(entityNative, trackHandler.entityNative, appearance, unused));
            return appearance.getValue();
        } catch (TrackParseException e) {
            return 0;
        }
    }

    public long getTimeLost() {
        try {
            return getTimeLost(getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return 0;
        }
    }

    public long getTimeLost(final TrackHandler trackHandler) {
        try {
            final LongByReference unused = new LongByReference();
            final LongByReference lost = new LongByReference();
            // Same native timing call as getTimeAppearance, but this overload keeps the second
            // output.
            check(getIFaceLib().IFACE_GetTrackTiming(entityNative, trackHandler.entityNative, unused, lost));
            return lost.getValue();
        } catch (TrackParseException e) {
            return 0;
        }
    }

    /**
     * Reads up to numTrajectories trajectory elements.
     */
    public TrajectoryElement[] getTrajectory(final int numTrajectories) {
        try {
            return getTrajectory(numTrajectories, getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return null;
        }
    }

    public TrajectoryElement[] getTrajectory(final int numTrajectories, final TrackHandler trackHandler) {
        try {
            final float[] ax = new float[numTrajectories];
            final float[] ay = new float[numTrajectories];
            final float[] aw = new float[numTrajectories];
            final float[] ah = new float[numTrajectories];
            final long[] taot = new long[numTrajectories];
            // numItems goes in as the capacity of the arrays and comes back as the number of
            // elements written. For example, numTrajectories 10 and a reported 4 give a 4-element
            // array built from indices 0 to 3.
            final IntByReference numItems = new IntByReference(numTrajectories);
            check(getIFaceLib().IFACE_GetTrajectory(entityNative, trackHandler.entityNative, numItems, ax, ay, aw, ah, taot));
            final int n = numItems.getValue();
            final TrajectoryElement[] trajectory = new TrajectoryElement[n];
            for (int i = 0; i < n; i++) {
                // The four float arrays at index i form the box, and taot[i] is its time.
                final TrajectoryElement piece = new TrajectoryElement(
                        new FloatBox(ax[i], ay[i], aw[i], ah[i]),
                        taot[i]);
                trajectory[i] = piece;
            }
            return trajectory;
        } catch (TrackParseException e) {
            return null;
        }
    }

    /**
     * @return may return null
     */
    public TrackType getType() {
        try {
            return getType(getDefaultTrackHandler());
        } catch (TrackParseException e) {
            return null;
        }
    }

    public TrackType getType(final TrackHandler trackHandler) {
        try {
            final IntByReference type = new IntByReference();
            check(getIFaceLib().IFACE_GetTrackType(entityNative, trackHandler.entityNative, type));
            // The raw native int is mapped to a TrackType through EnumUtils.fromInt.
            return EnumUtils.fromInt(TrackType.class, type.getValue());
        } catch (TrackParseException e) {
            return null;
        }
    }

    public byte[] serialize() {
        try {
            // Two-step size query: the first call, with a null buffer, writes the needed byte
            // count into bufferSize. The array is sized to that count, and the second call fills
            // it.
            final IntByReference bufferSize = new IntByReference();
            check(getIFaceLib().IFACE_SerializeEntity(entityNative, bufferSize, null));// dry run
            final byte[] data = new byte[bufferSize.getValue()];
            check(getIFaceLib().IFACE_SerializeEntity(entityNative, bufferSize, data));
            return data;
        } catch (TrackParseException e) {
            return null;
        }
    }

    public void setDefaultTrackHandler(final TrackHandler defaultTrackHandler) {
        try {
            // Only reassigns the field. Later no-handler getters use the new handler, and the
            // native track is not touched.
            this.defaultTrackHandler = defaultTrackHandler;
        } catch (TrackParseException e) {
        }
    }
}
