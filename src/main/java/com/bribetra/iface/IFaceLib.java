package com.bribetra.iface;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.FloatByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.PointerByReference;

import app.strings.StringHelper;

import text.TextCipher;
import text.TextDecoder;

import strings.StringDecoder;
import strings.StringTable;

import java.util.Arrays;
import java.util.List;

/**
 * Interface for the native interface
 *
 */
public interface IFaceLib extends Library {

    /**
     * Frees native structure allocated by IFACE_CreateItem
     *
     * @param item native structure to free
     * @return error code
     */
    int IFACE_ReleaseItem(Pointer item);

    /**
     * Unloads the library and releases its resources
     *
     * @return error code
     */
    int IFACE_Terminate();

    /**
     * Sets the detector to be used by the given entity
     *
     * @return error code
     */
    int IFACE_SetDetector(Pointer detector, Pointer paramList);

    /**
     * Detects faces in an image
     *
     * @return error code
     */
    int IFACE_Detect(byte[] image, int width, int height, float minFaceSize, float maxFaceSize, Pointer faceHandler, IntByReference faceCount, Pointer[] faces);

    /**
     * Detects faces in several images in one batch
     *
     * @return error code
     */
    int IFACE_DetectBatch(int numImages, Pointer[] images, int width, int height, float minFaceSize, float maxFaceSize, Pointer[] faceHandlers, int[] faceCounts, Pointer[] faces);

    /**
     * Detects a face in an image in forced mode
     *
     * @return error code
     */
    int IFACE_DetectForced(byte[] image, int width, int height, float minFaceSize, float maxFaceSize, Pointer faceHandler, IntByReference faceCount, Pointer face);

    /**
     * Detects objects of a given area in an image
     *
     * @return error code
     */
    int IFACE_DetectOfArea(byte[] image, int width, int height, float areaSize, Pointer handler, IntByReference count, Pointer[] results);

    /**
     * Detects objects of a given area in several images in one batch
     *
     * @return error code
     */
    int IFACE_DetectOfAreaBatch(int numImages, Pointer[] images, int width, int height, float areaSize, Pointer handler, int[] counts, Pointer[] results);

    /**
     * Returns the message for the given error code
     *
     * @param errorCode error code
     * @return error message
     */
    String IFACE_GetErrorMessage(int errorCode);

    /**
     * Tracks entities on scene
     *
     * @param tracker   tracker
     * @param image     a byte array with image
     * @param timestamp_ms time stamp of the frame
     * @param result    returned tracks
     * @return error code
     */
    int IFACE_Track(Pointer tracker, byte[] image, int bpp, int pitch, long timestamp_ms, int trackingParameterSelectionFlags, Pointer[] result);


    /**
     * Returns the state of the tracking
     *
     * @param tracker          tracker
     * @return error code
     */
    int IFACE_GetTrackingState(Pointer tracker, LongByReference trackingCounter, IntByReference timeSinceLastReset);

    /**
     * Adds detections to the tracker to start tracking
     *
     * @param tracker    tracker
     * @param numEntries the number of entries supplied in entities
     * @param entities   an array of pointers to detections to track
     * @return error code
     */
    int IFACE_AddDetectionsForTracking(Pointer tracker, int numEntries, Pointer[] entities);

    /**
     * Gets several bounding boxes and its information for the given track
     *
     * @param tracker        tracker
     * @param tracks         track
     * @param maxDetectionCount the maximum number of detections that can be returned
     * @param detections     detections
     * @return error code
     */
    int IFACE_GetDetectionFromTrack(Pointer tracker, Pointer tracks, Pointer detections, int maxDetectionCount);


    /**
     * Adds rectangles to the tracker to start tracking
     *
     * @param tracker              tracker
     * @param numRectangleEntities number of rectangle entities to be added
     * @param rectangleX           an array of x coordinates of Top-Left corners for rectangle entities
     * @param rectangleY           an array of y coordinates of Top-Left corners for rectangle entities
     * @param rectangleWidth       an array of widths of rectangle entities
     * @param rectangleHeight      an array of heights of rectangle entities
     * @return error code
     */
    int IFACE_AddRectanglesForTracking(Pointer tracker, int numRectangleEntities, int[] rectangleX, int[] rectangleY, int[] rectangleWidth, int[] rectangleHeight);

    /**
     * Sets the mask of the tracking area
     *
     * @param tracker  tracker
     * @param image    mask image
     * @param width    width of the mask
     * @param height   height of the mask
     * @return error code
     */
    int IFACE_SetTrackingAreaMask(Pointer tracker, byte[] image, int width, int height);

    /**
     * Creates API object according to the given type
     *
     * @param type            the type of the new object to create
     * @param item            the newly created object
     * @return error code
     */
    int IFACE_CreateItem(int type, PointerByReference item);

    /**
     * Initiates engine with licence key
     *
     * @param keySize   size of the key
     * @param licenceKey licence key
     * @param modelDir   directory with models
     * @return error code
     */
    int IFACE_InitWithLicence(int keySize, byte[] licenceKey, String modelDir);

    /**
     * Sets the logger
     *
     * @param type     logging type
     * @param filename filename to save the log
     * @return error code
     */
    int IFACE_SetLogger(int type, String filename);

    /**
     * Sets parameter of an object
     *
     * @param entity     entity to set parameter on
     * @param paramName  name of parameter to be set
     * @param paramValue value of parameter to be set
     * @return error code
     */
    int IFACE_SetParam(Pointer entity, String paramName, String paramValue);

    /**
     * Gets parameter of an object
     *
     * @param entity       entity to get parameter from
     * @param paramName    name of parameter to be got
     * @param bufLength    length of the buffer
     * @param buf          allocated buffer for parameter content
     * @return error code
     */
    int IFACE_GetParam(Pointer entity, String paramName, IntByReference bufLength, byte[] buf);

    /**
     * Sets keypoints of an entity
     *
     * @return error code
     */
    int IFACE_SetKeypoints(Pointer entity, Pointer faceHandler, byte[] image, int width, int height, int numKeypoints, int[] keypointIds, float[] keyPointX, float[] keyPointY, float[] keyPointScore, float score);

    /**
     * Sets the position of the liveness dot
     *
     * @param face   face
     * @param xPoint x-point position
     * @param yPoint y-point position
     * @param time   time
     * @return error code
     */
    int IFACE_SetLivenessDotPosition(Pointer face, int xPoint, int yPoint, long time);

    /**
     * Averages templates
     *
     * @param numEntries     amount of templates to average
     * @param sourceTemplates input templates
     * @param templateSize   size of the final template
     * @param output         generated template array
     * @return error code
     */
    int IFACE_AverageTemplates(Pointer faceHandler, int numEntries, Pointer[] sourceTemplates, IntByReference templateSize, byte[] output);

    /**
     * Creates a template and stores it in byte array
     *
     * @param templateSize the allocated memory size of the template
     * @param templateData the destination buffer for the template
     * @return error code
     */
    int IFACE_CreateTemplate(Pointer entity, Pointer tracker, IntByReference templateSize, byte[] templateData);

    /**
     * Creates several templates in one batch mode
     *
     * @param numEntries number of entities to calculate templates from
     * @param entities   entities
     * @return error code
     */
    int IFACE_CreateTemplateBatch(int numEntries, Pointer[] entities, Pointer faceId, IntByReference sizes, Pointer[] buffers);

    /**
     * Gets information about the template
     *
     * @return error code
     */
    int IFACE_GetTemplateInfo(Pointer templateInfo, byte[] templateData, IntByReference majorVersion, IntByReference minorVersion, IntByReference quality);

    /**
     * Computes similarity score between two templates
     *
     * @return error code
     */
    int IFACE_MatchTemplates(Pointer numEntries, byte[] matchTemplates, byte []result, FloatByReference score);

    /**
     * Returns attribute of a face based on attribute ID
     *
     * @param id         ID of the wanted attribute
     * @param attrValues attribute value
     * @return error code
     */
    int IFACE_GetFaceAttribute(Pointer person, Pointer source, int id, FloatByReference attrValues);

    /**
     * Returns raw attribute of a face based on attribute ID
     *
     * @param id     ID of the wanted attribute
     * @param values value of the wanted attribute
     * @return error code
     */
    int IFACE_GetFaceAttributeRaw(Pointer person, Pointer source, int id, FloatByReference values);

    /**
     * Returns basic information of a face
     *
     * @return error code
     */
    int IFACE_GetFaceBasicInfo(Pointer entity, Pointer score, FloatByReference numAttributes, FloatByReference attributeIds, FloatByReference valueFirst, FloatByReference valueSecond, FloatByReference scorePreferenceVal);

    /**
     * Serializes entity into a byte array
     *
     * @return error code
     */
    int IFACE_SerializeEntity(Pointer templateInfo, IntByReference bufferSize, byte[] buffer);

    /**
     * Serializes entity into a persistent memory
     *
     * @return error code
     */
    int IFACE_SerializeEntityPersistent(Pointer templateInfo, Pointer bufferSize, Pointer memoryPtr);

    /**
     * Deserializes data from the buffer into an entity
     *
     * @param bufferSize   buffer size
     * @param buffer       buffer
     * @return error code
     */
    int IFACE_DeserializeEntity(Pointer templateInfo, int bufferSize, byte[] buffer);

    /**
     * Deserializes data from a persistent memory into an entity
     *
     * @return error code
     */
    int IFACE_DeserializeEntityPersistent(Pointer templateInfo, Pointer memoryPtr);

    /**
     * Cleans entity
     *
     * @return error code
     */
    int IFACE_CleanEntity(Pointer templateInfo);

    /**
     * Clones entity
     *
     * @param templateInfo  source entity
     * @param templateClone clone
     * @return error code
     */
    int IFACE_CloneEntity(Pointer templateInfo, Pointer templateClone);

    /**
     * Gets current version of the IFace API
     *
     * @param versionMajor major version
     * @param versionMinor minor version
     * @param versionPatch patch version
     * @return error code
     */
    int IFACE_GetVersionInfo(IntByReference versionMajor, IntByReference versionMinor, IntByReference versionPatch);

    /**
     * Gets the product string
     *
     * @return product string
     */
    String IFACE_GetProductString();

    /**
     * Gets a unique device ID
     *
     * @param bufferSize allocated size of the id buffer
     * @param bufferId   id buffer
     * @return error code
     */

    int IFACE_GetHardwareId(IntByReference bufferSize, byte[] bufferId);

    /**
     * Gets a unique device ID by method
     *
     * @param methodId   id of method
     * @param bufferSize allocated size of the id buffer
     * @param bufferId   id buffer
     * @return error code
     */
    int IFACE_GetHardwareIdByMethod(int methodId, IntByReference bufferSize, byte[] bufferId);

    /**
     * Gets a text for conditions code
     *
     * @return conditions text
     */
    String IFACE_GetConditionsString(int errorCode);

    /**
     * Gets buffer content
     *
     * @return error code
     */
    int IFACE_GetBufferContent(Pointer objectHandle, IntByReference bufferSize, byte[] bufferPtr);

    /**
     * Sets buffer content
     *
     * @return error code
     */
    int IFACE_SetBufferContent(Pointer itemHandle, int bufferSize, byte[] bufferPtr);

    /**
     * Decodes an image from the input buffer
     *
     * @return error code
     */
    int IFACE_DecodeImage(int format, byte[] imageBuffer, IntByReference imageBufferLen, IntByReference imageWidth, IntByReference imageHeight, byte[] outputBuffer);

    /**
     * Loads the image from the disk by given file name
     *
     * @param filename    path to file for loading
     * @return error code
     */
    int IFACE_LoadImage(String filename, IntByReference format, IntByReference imageWidth, IntByReference imageHeight, byte[] outputBuffer);

    /**
     * Saves the image to the disk
     *
     * @param filename path to file for saving
     * @return error code
     */
    int IFACE_SaveImage(String filename, int format, int imageWidth,int imageHeight, byte[] outputBuffer);

    /**
     * Encodes an image buffer
     *
     * @return error code
     */
    int IFACE_EncodeImage(int imageWidth, int imageHeight, int channels, byte[] inputBuffer, int format, IntByReference outputBufferLen, byte[] outputBuffer);

    /**
     * Converts NV21 YUV buffer to BGR buffer
     *
     * @return error code
     */
    int IFACE_ConvertYUV2BGR_NV21(byte[] inputBuffer, int width, int height, int inputWidth, int inputHeight, byte[] output, IntByReference outputWidth, IntByReference outputHeight);

    /**
     * Gets bounding box of the given track
     * @return error code
     */
    int IFACE_GetTrackBoundingBox(Pointer track, Pointer x, FloatByReference y, FloatByReference width, FloatByReference height, FloatByReference speed);

    /**
     * Gets id of the track
     * @return error code
     */
    int IFACE_GetTrackId(Pointer trackId, Pointer x, IntByReference y);

    /**
     * Gets type of the tracked entity
     * @return error code
     */
    int IFACE_GetTrackType(Pointer trackType, Pointer x, IntByReference y);

    /**
     * Gets state of the tracked entity
     * @return error code
     */
    int IFACE_GetTrackState(Pointer trackState, Pointer x, IntByReference y);

    /**
     * Gets timing information about the track
     * @return error code
     */
    int IFACE_GetTrackTiming(Pointer trackTiming, Pointer startTimestamp, LongByReference endTimestamp, LongByReference x);

    /**
     * Gets score of the track
     * @return error code
     */
    int IFACE_GetTrackScore(Pointer trackt, Pointer score, FloatByReference track);


    /**
     * Gets history of positions of the track
     * @return error code
     */
    int IFACE_GetTrajectory(Pointer track, Pointer count, IntByReference positions, float[] positionsX, float[] positionsY, float[] tstamps, float[] width, long[] positionTs);


    /**
     * Gets crop rectangle
     * @return error code
     */
    int IFACE_GetCropRectangle(Pointer cropTrack, Pointer x, float[] y);

    int IFACE_Init(String modelDir);
    int IFACE_GetLicenseValue(java.lang.String keyId, IntByReference valueSize, byte[] value);
    int IFACE_GetUniqueTracks(Pointer tracker, IntByReference numEntries, Pointer[] trackIds, Pointer[] tracks);
    int IFACE_GetLivenessScore(Pointer face, Pointer score, FloatByReference time_ms);
    int IFACE_GetLivenessState(Pointer face, Pointer result, IntByReference score, IntByReference threshold);
    int IFACE_GetSegmentation(Pointer image, Pointer segmentTableSize, IntByReference imageFormat, IntByReference flags, IntByReference storagePtr, IntByReference rawImage, byte[] primitivePtr);

    // Conditions info
    int IFACE_EvaluateConditions(Pointer item, Pointer item2, String errorMessage, IntByReference nBytes, IFACE_ConditionsInfo.ByReference conditions);
    int IFACE_EvaluateConditionsFailFast(Pointer item, Pointer item2, String errorMessage, IntByReference nBytes, IFACE_ConditionsInfo.ByReference conditions);
    int IFACE_GetCropImage(Pointer cropPtr, Pointer cropRect, IntByReference imageFormat, IntByReference imageWidth, IntByReference imageHeight, byte[] data);
    int IFACE_GetKeypoints(Pointer image, Pointer storagePtr, int count, int[] keyIds, float[] xOrgs, float[] yOrgs, float[] xProj);

    public static class IFACE_ConditionsInfo extends Structure {
        public float rangeMax, rangeMin, value;
        public int attributeId;
        public int isEvaluated, isRaw;

        public IFACE_ConditionsInfo() {
        }

        public IFACE_ConditionsInfo(Pointer pointer) {
            super(pointer);
        }

        @Override
        public List getFieldOrder() {

            try {
                String[] fieldNames = new String[6];
                int seed = StringDecoder.seed();
                fieldNames[0] = StringDecoder.decode(seed * 3 % seed != 0 ? TextDecoder.decode("", 27, 66) : "", 11, 2);
                int seed1 = StringDecoder.seed();
                fieldNames[1] = StringDecoder.decode(seed1 * 4 % seed1 == 0 ? "" : StringHelper.decode("", 34), 43, 1);
                int seed2 = StringDecoder.seed();
                fieldNames[2] = StringDecoder.decode(seed2 * 2 % seed2 != 0 ? StringTable.decode("", 98, 93) : "", 71, 1);
                int seed3 = StringDecoder.seed();
                fieldNames[3] = StringDecoder.decode(seed3 * 2 % seed3 != 0 ? TextCipher.decode(96, "") : "", 123, 2);
                int seed4 = StringDecoder.seed();
                fieldNames[4] = StringDecoder.decode(seed4 * 2 % seed4 == 0 ? "" : TextDecoder.decode("", 27, 69), 9, 3);
                int seed5 = StringDecoder.seed();
                fieldNames[5] = StringDecoder.decode(seed5 * 2 % seed5 == 0 ? "" : TextDecoder.decode("", 57, 15), 18, 5);
                return Arrays.asList(fieldNames);
            } catch (DecodeException x) {
                return null;
            }
        }

        public static class ByReference extends IFACE_ConditionsInfo implements Structure.ByReference {
        }
    }

}
