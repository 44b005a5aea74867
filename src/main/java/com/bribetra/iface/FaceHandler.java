package com.bribetra.iface;

import com.bribetra.iface.enums.ItemType;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.FloatByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import image.buffer.RgbImage;

/**
 * This class represents a face handler. It detects faces and creates,
 * averages and matches templates.
 */
public class FaceHandler extends IFaceHandler {
		
    /**
     * Create instance
     */
    public FaceHandler() {
        // The native face handler is created before the Java object is built, so this entity owns
        // that handle and releases it on close.
        super(create());
    }

    /**
     * Asks the native library for a new face handler item. The handle comes back through the out
     * parameter, and check raises a non-OK status before that handle is read.
     */
    public static Pointer create() {
        try {
            PointerByReference handler = new PointerByReference();
            final int ret = getIFaceLib().IFACE_CreateItem(ItemType.FACE_HANDLER.getNativeValue(), handler);
            check(ret);
            return handler.getValue();
        } catch (FaceHandlerException e) {
            return null;
        }
    }

    /**
     * Calculate the average of multiple templates.
     * @param templates The array of input templates.
     * @return The averaged template.
     */
    public byte[] averageTemplates(final byte[][] templates) {
        try {
            IntByReference size = new IntByReference();

            // Each template is copied into its own native block sized to that template, so
            // templates of different lengths are passed unchanged.
            final int length = templates.length;
            Pointer[] pTemplates = new Pointer[length];

            for (int i = 0; i < templates.length; i++) {
                pTemplates[i] = new Memory(templates[i].length);
                pTemplates[i].write(0, templates[i], 0, templates[i].length);
            }

            // This is a two-call protocol. The call with a null output only reports the averaged
            // template's byte length in size, and the second call writes into a buffer of exactly
            // that length.
            int ret = getIFaceLib().IFACE_AverageTemplates(entityNative, length, pTemplates, size, null);
            check(ret);

            byte[] data = new byte[size.getValue()];
            ret = getIFaceLib().IFACE_AverageTemplates(entityNative, length, pTemplates, size, data);
            check(ret);
            return data;
        } catch (FaceHandlerException e) {
            return null;
        }
    }
    	
    /**
     * Create templates in batch, using a single call.
     *
     * @param faceEntity Input faces
     * @return output encoded templates
     */
    public byte[][] createTemplateBatch(final Face[] faceEntity) {
        try {
            final int length = faceEntity.length;
            Pointer[] facesEntities = new Pointer[length];
            for (int i = 0; i < faceEntity.length; i++) {
                facesEntities[i] = faceEntity[i].entityNative;
            }

            IntByReference size = new IntByReference();
            // The sizing call returns one length shared by all templates, so every output block
            // below is allocated with that same size.
            int ret = getIFaceLib().IFACE_CreateTemplateBatch(length, facesEntities, entityNative, size, null);
            check(ret);

            Pointer[] unEncodedTemplates = new Pointer[length];
            for (int i = 0; i < length; i++) {
                unEncodedTemplates[i] = new Memory(size.getValue());
            }

            ret = getIFaceLib().IFACE_CreateTemplateBatch(length, facesEntities, entityNative, size, unEncodedTemplates);
            check(ret);

            byte[][] eTemplate = new byte[length][];
            for (int i = 0; i < length; i++) {
                // Each native block is copied into a Java array of the reported size; the caller
                // receives plain byte arrays, not native memory.
                eTemplate[i] = unEncodedTemplates[i].getByteArray(0, size.getValue());
            }
            return eTemplate;
        } catch (FaceHandlerException e) {
            return null;
        }
    }
    	
    /**
     * This function detects faces within the image and returns an array of detected faces.
     * Faces allocated beyond the detected count are released.
     * @param imageBuffer The image contained in RgbImage datatype.
     * @param minimumFaceSize The minimum size of a face.
     * @param maximumFaceSize The maximum size of a face.
     * @param faceCollectionSize The number of maximum detected faces in input image.
     * @return The detected faces.
     */
    public Face[] detect(final RgbImage imageBuffer, final float minimumFaceSize, final float maximumFaceSize, int faceCollectionSize) {
        try {
            // The size value is in/out: on input it is the capacity, and on output it is the
            // number of faces found.
            IntByReference size = new IntByReference(faceCollectionSize);

            // The native call fills existing face items, so one is pre-created for every slot up
            // to the capacity.
            Face[] faceEntity = new Face[faceCollectionSize];
            for (int i = 0; i < faceCollectionSize; i++) {
                faceEntity[i] = new Face(this);
            }

            final int ret = getIFaceLib().IFACE_Detect(imageBuffer.data, imageBuffer.width, imageBuffer.height, minimumFaceSize,
                maximumFaceSize, entityNative, size, IFaceEntity.getPointers(faceEntity));
            check(ret);
            final int resultSize = size.getValue();
            final Face[] result = new Face[resultSize];

            for (int i = 0; i < resultSize; i++) {
                result[i] = faceEntity[i];
            }
            // Unused slots are released here. For example, with a capacity of 5 and 2 faces found,
            // 2 faces are returned and 3 are closed. The caller owns the returned faces and must
            // close them.
            for (int i = resultSize; i < faceCollectionSize; i++) {
                faceEntity[i].close();
            }
            return result;
        } catch (FaceHandlerException e) {
            return null;
        }
    }
    	
    /**
     * This function detects a forced face within the image and returns it.
     *
     * @param imageBuffer The image contained in RgbImage datatype.
     * @param minimumFaceSize The minimum size of a face.
     * @param maximumFaceSize The maximum size of a face.
     * @return The detected face, or null if no face was detected.
     */
    public Face detectForced(final RgbImage imageBuffer, final float minimumFaceSize, final float maximumFaceSize) {
        try {
            Face faceEntity = new Face(this);
            // Capacity is one, because a forced detection fills a single face item.
            IntByReference size = new IntByReference(1);

            final int ret = getIFaceLib().IFACE_DetectForced(imageBuffer.data, imageBuffer.width, imageBuffer.height,
                minimumFaceSize, maximumFaceSize, entityNative, size, faceEntity.entityNative);
            check(ret);
            // A count of zero means no face was found. The pre-created item is released so no
            // native item is left behind.
            if (size.getValue() != 0) {
                return faceEntity;
            } else {
                faceEntity.close();
                return null;
            }
        } catch (FaceHandlerException e) {
            return null;
        }
    }

    /**
     * This function detects faces of an expected area within the image and returns an array of detected faces.
     * Faces allocated beyond the detected count are released.
     * @param imageBuffer The image contained in RgbImage datatype.
     * @param areaInPixel The expected area of a face in pixels.
     * @param faceCollectionSize The number of maximum detected faces in input image.
     * @return The detected faces.
     */
    public Face[] detectOfArea(final RgbImage imageBuffer, final float areaInPixel, final int faceCollectionSize) {
        try {
            // Same in/out count and release of unused slots as in detect.
            IntByReference size = new IntByReference(faceCollectionSize);

            Face[] faceEntity = new Face[faceCollectionSize];
            for (int i = 0; i < faceCollectionSize; i++) {
                faceEntity[i] = new Face(this);
            }
            final int ret = getIFaceLib().IFACE_DetectOfArea(imageBuffer.data, imageBuffer.width, imageBuffer.height,
                areaInPixel, entityNative, size, IFaceEntity.getPointers(faceEntity));
            check(ret);
            final int resultSize = size.getValue();
            final Face[] result = new Face[resultSize];

            for (int i = 0; i < resultSize; i++) {
                result[i] = faceEntity[i];
            }
            for (int i = resultSize; i < faceCollectionSize; i++) {
                faceEntity[i].close();
            }
            return result;
        } catch (FaceHandlerException e) {
            return null;
        }
    }

    /**
     * This function returns template information from a template.
     * @param templateBuffer The template from which the information should be returned.
     * @return The template information.
     */
    public TemplateInfo getTemplateInfo(final byte[] templateBuffer) {
        try {
            IntByReference minor = new IntByReference();
            IntByReference major = new IntByReference();
            IntByReference innerFeatures = new IntByReference();
            final int ret = getIFaceLib().IFACE_GetTemplateInfo(entityNative, templateBuffer, minor, major, innerFeatures);
            check(ret);
            return new TemplateInfo(new Version(minor.getValue(), major.getValue()), innerFeatures.getValue());
        } catch (FaceHandlerException e) {
            return null;
        }
    }
    	
    /**
     * This function compares 2 templates and returns a similarity score as a
     * float
     * @param template1Buffer First face template used for matching
     * @param template2Buffer Second face template used for matching
     * @return Similarity score of the two templates.
     */
    public float matchTemplates(final byte[] template1Buffer, final byte[] template2Buffer) {
        try {
            FloatByReference percentageScore = new FloatByReference();
            // The similarity score is written through the reference and is returned only after the
            // status passes check.
            final int ret = getIFaceLib().IFACE_MatchTemplates(entityNative, template1Buffer, template2Buffer, percentageScore);
            check(ret);
            return percentageScore.getValue();
        } catch (FaceHandlerException e) {
            return 0;
        }
    }
}
