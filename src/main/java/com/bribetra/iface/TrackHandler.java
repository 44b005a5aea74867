/*
 * Wraps a native track-handler item that is bound to a FaceHandler's detector when created, then
 * feeds it detections, rectangles, a mask and image frames to track. Track objects created here
 * use this handler as their default, and the stored FaceHandler lets Track.getFace build Face
 * objects. Each method catches TrackHandlerException and returns null or nothing.
 */
package com.bribetra.iface;

import com.bribetra.iface.enums.ItemType;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import app.geometry.Shape;
import image.buffer.RgbImage;

public class TrackHandler extends IFaceHandler {
    public FaceHandler faceHandler;

    public TrackHandler(final FaceHandler faceHandler) {
        // create receives the parameter, because the field is still unset when super is called.
        super(create(faceHandler));
        this.faceHandler = faceHandler;
    }

    public static Pointer create(final FaceHandler faceHandler) {
        try {
            final PointerByReference detectionTracker = new PointerByReference();
            // The handler item is created first and the face handler's entity is then set as its
            // detector, so the pointer handed to super is already bound.
            check(getIFaceLib().IFACE_CreateItem(ItemType.TRACK_HANDLER.getNativeValue(), detectionTracker));
            final Pointer detectionTrackerPointer = detectionTracker.getValue();
            check(getIFaceLib().IFACE_SetDetector(detectionTrackerPointer, faceHandler.entityNative));
            return detectionTrackerPointer;
        } catch (TrackHandlerException e) {
            return null;
        }
    }

    public void addDetectionsForTrack(final Face[] detections) {
        try {
            check(getIFaceLib().IFACE_AddDetectionsForTracking(entityNative, detections.length, getPointers(detections)));
        } catch (TrackHandlerException e) {
        }
    }

    public void addRectanglesForTracking(final Shape[] shapes) {
        try {
            // Each Shape is split into four parallel int arrays that share an index. The native
            // call takes heights before widths.
            final int[] ppx = new int[shapes.length];
            final int[] ppy = new int[shapes.length];
            final int[] heights = new int[shapes.length];
            final int[] widths = new int[shapes.length];
            for (int i = 0; i < shapes.length; i++) {
                ppx[i] = shapes[i].getOrigin().getX();
                ppy[i] = shapes[i].getOrigin().getY();
                heights[i] = shapes[i].getHeight();
                widths[i] = shapes[i].getWidth();
            }
            check(getIFaceLib().IFACE_AddRectanglesForTracking(entityNative, shapes.length, ppx, ppy, heights, widths));
        } catch (TrackHandlerException e) {
        }
    }

    public FaceHandler getFaceHandler() {
        return faceHandler;
    }

    /**
     * Fills new tracks with the unique ones; the unused new tracks are closed.
     */
    public Track[] getUniqueTracks(final Track[] tracks) {
        try {
            // One empty output Track per input, each defaulting to this handler, gives the native
            // call room in case every input is unique.
            final Track[] trackHandlers = new Track[tracks.length];
            for (int i = 0; i < trackHandlers.length; i++) {
                trackHandlers[i] = new Track(this);
            }
            // The input count goes in as capacity, and the number of unique tracks comes back.
            final IntByReference uniqueTracksSize = new IntByReference(tracks.length);
            check(getIFaceLib().IFACE_GetUniqueTracks(entityNative, uniqueTracksSize, getPointers(tracks), getPointers(trackHandlers)));
            final Track[] uniqueTrackHandlers = new Track[uniqueTracksSize.getValue()];
            // Outputs past that number are closed. For example, 5 inputs and a returned 3 keep
            // outputs 0 to 2 and close outputs 3 and 4.
            for (int i = 0; i < trackHandlers.length; i++) {
                if (i < uniqueTrackHandlers.length) {
                    uniqueTrackHandlers[i] = trackHandlers[i];
                } else {
                    trackHandlers[i].close();
                }
            }
            return uniqueTrackHandlers;
        } catch (TrackHandlerException e) {
            return null;
        }
    }

    public void setLivenessDotPosition(final int ppx, final int ppy, final long dotTime) {
        try {
            check(getIFaceLib().IFACE_SetLivenessDotPosition(entityNative, ppx, ppy, dotTime));
        } catch (TrackHandlerException e) {
        }
    }

    public void setTrackingAreaMask(final RgbImage mask) {
        try {
            // Passes the mask's raw data together with its width and height.
            check(getIFaceLib().IFACE_SetTrackingAreaMask(entityNative, mask.data, mask.width, mask.height));
        } catch (TrackHandlerException e) {
        }
    }

    public void track(final RgbImage image, final long timeStamp, final Track[] trackHandlers) {
        try {
            // Sends one frame and its timestamp, along with the native pointers of the given Track
            // objects, for the library to update.
            check(getIFaceLib().IFACE_Track(entityNative, image.data, image.width, image.height, timeStamp, trackHandlers.length, getPointers(trackHandlers)));
        } catch (TrackHandlerException e) {
        }
    }

}
