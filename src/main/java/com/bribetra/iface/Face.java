/*
 * Wraps a native face item and reads results from it through a FaceHandler: templates, attribute
 * values, condition checks, eye positions, crops, keypoints and segmentation masks, plus cloning
 * and serialization. Each method that takes no handler passes the face's default handler to the
 * overload that does. Most variable-size results use two native calls: the first is made with a
 * null buffer to learn the size, and the second fills a Java array of that size. A read-write lock
 * guards some native access: template, attribute, basic-info and keypoint reads take the read
 * lock, while both serialize methods take the write lock.
 */
package com.bribetra.iface;

import com.bribetra.iface.enums.FaceAttributeId;
import com.bribetra.iface.enums.IFaceExceptionCode;
import com.bribetra.iface.enums.ItemType;
import com.bribetra.iface.enums.KeypointID;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.FloatByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.geometry.FloatPoint;
import image.buffer.GrayImage;
import image.buffer.ImageBuffer;
import image.buffer.RgbImage;
import image.buffer.RgbaImage;

public class Face extends IFaceEntity {

	/**
	 * readLock and writeLock are the two views of this one lock, so several readers can overlap
	 * while a writer excludes them all; they are public, so outside code can take them too.
	 */
	public final ReadWriteLock serializeLock = new ReentrantReadWriteLock();
	public final Lock readLock = serializeLock.readLock();
	public final Lock writeLock = serializeLock.writeLock();

	/**
	 * Used by every overload that takes no handler; it can be replaced through
	 * setDefaultFaceHandler.
	 */
	public FaceHandler defaultFaceHandler;

	public Face(FaceHandler defaultFaceHandler) {
		// The native item is created before the handler is stored, so constructing a Face always
		// calls into the native library.
		super(Face.create());
		this.defaultFaceHandler = defaultFaceHandler;
	}

	/**
	 * Asks the native library for a new FACE item and returns the pointer it writes back.
	 */
	public static Pointer create() {
		try {
			PointerByReference itemNative = new PointerByReference();
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_CreateItem(ItemType.FACE.getNativeValue(), itemNative));

			return itemNative.getValue();
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * Builds a fresh native face, then overwrites its state with the serialized bytes; the array
	 * length is passed as the data size.
	 */
	public static Face deserialize(byte[] entityData, FaceHandler handler) {
		try {
			Face face = new Face(handler);
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_DeserializeEntity(face.entityNative, entityData.length, entityData));

			return face;
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * The persistent format goes through a temporary native BUFFER item: the bytes are copied into
	 * it, the face is deserialized from it, and then the buffer is released.
	 */
	public static Face deserializePersistent(byte[] entityData, FaceHandler handler) {
		try {
			Face face = new Face(handler);
			
			PointerByReference bufNative = new PointerByReference();
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_CreateItem(ItemType.BUFFER.getNativeValue(), bufNative));
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_SetBufferContent(bufNative.getValue(), entityData.length, entityData));
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_DeserializeEntityPersistent(face.entityNative, bufNative.getValue()));
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_ReleaseItem(bufNative.getValue()));

			return face;
		} catch (FaceException ex) {
			return null;
		}
	}
	
	/**
	 * Copies the face with the default handler as the clone's handler.
	 */
	@Override
	public Face clone() {
		try {
			return clone(getDefaultFaceHandler());
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * The clone gets its own new native item and the given handler, and the native clone call
	 * copies this face's state into that item.
	 */
	public Face clone(FaceHandler handler) {
		try {
			Face faceClone = new Face(handler);
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_CloneEntity(entityNative, faceClone.entityNative));

			return faceClone;
		} catch (FaceException ex) {
			return null;
		}
	}

	public byte[] createTemplate() {
		try {
			return createTemplate(getDefaultFaceHandler());
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * The first native call only reports the template size; the second fills an array of exactly
	 * that size. Both calls run while the read lock is held.
	 */
	public byte[] createTemplate(FaceHandler handler) {
		try {
			IntByReference templateSize = new IntByReference();

			this.readLock.lock();

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_CreateTemplate(entityNative, handler.entityNative, templateSize, null));

			byte[] templateData = new byte[templateSize.getValue()];

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_CreateTemplate(entityNative, handler.entityNative, templateSize, templateData));

			this.readLock.unlock();

			return templateData;
		} catch (FaceException ex) {
			return null;
		}
	}

	public ConditionsInfo[] evaluateConditions(String condition) {
		try {
			return evaluateConditions(condition, getDefaultFaceHandler());
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * The first native call only yields the number of entries. A JNA by-reference struct is
	 * expanded with toArray into that many contiguous structs, so the second call can fill them in
	 * place, and each struct is then copied into a plain ConditionsInfo. For example, a count of 3
	 * gives three structs and a three-element result.
	 */
	public ConditionsInfo[] evaluateConditions(String condition, FaceHandler handler) {
		try {
			String condition2 = condition.toString();

			IntByReference countNative = new IntByReference();

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_EvaluateConditions(entityNative, handler.entityNative, condition2,
					countNative, null));

			IFaceLib.IFACE_ConditionsInfo.ByReference valuesNative =
					new IFaceLib.IFACE_ConditionsInfo.ByReference();

			IFaceLib.IFACE_ConditionsInfo[] valuesNativeInner = (IFaceLib.IFACE_ConditionsInfo[]) valuesNative.toArray(countNative
					.getValue());

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_EvaluateConditions(entityNative, handler.entityNative, condition2,
					countNative, valuesNative));

			ConditionsInfo[] values = new ConditionsInfo[valuesNativeInner.length];
			for (int i = 0; i < valuesNativeInner.length; ++i)
				values[i] = new ConditionsInfo(valuesNativeInner[i].isEvaluated,
						valuesNativeInner[i].attributeId, valuesNativeInner[i].value,
						valuesNativeInner[i].isRaw, valuesNativeInner[i].rangeMin, valuesNativeInner[i].rangeMax);

			return values;
		} catch (FaceException ex) {
			return null;
		}
	}

	public ConditionsInfo[] evaluateConditionsFailFast(String condition) {
		try {
			return evaluateConditionsFailFast(condition, getDefaultFaceHandler());
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * Follows the same steps as evaluateConditions but calls the native fail-fast variant; the
	 * count from the first call decides how many entries are read.
	 */
	public ConditionsInfo[] evaluateConditionsFailFast(String condition, FaceHandler handler) {
		try {
			String condition2 = condition.toString();

			IntByReference countNative = new IntByReference();

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_EvaluateConditionsFailFast(entityNative, handler.entityNative,
					condition2, countNative, null));

			IFaceLib.IFACE_ConditionsInfo.ByReference valuesNative =
					new IFaceLib.IFACE_ConditionsInfo.ByReference();

			IFaceLib.IFACE_ConditionsInfo[] valuesNativeInner = (IFaceLib.IFACE_ConditionsInfo[]) valuesNative.toArray(countNative
					.getValue());

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_EvaluateConditionsFailFast(entityNative, handler.entityNative,
					condition2, countNative, valuesNative));

			ConditionsInfo[] values = new ConditionsInfo[valuesNativeInner.length];
			for (int i = 0; i < valuesNativeInner.length; ++i)
				values[i] = new ConditionsInfo(valuesNativeInner[i].isEvaluated,
						valuesNativeInner[i].attributeId, valuesNativeInner[i].value,
						valuesNativeInner[i].isRaw, valuesNativeInner[i].rangeMin, valuesNativeInner[i].rangeMax);

			return values;
		} catch (FaceException ex) {
			return null;
		}
	}
	public float getAttribute(FaceAttributeId attributeId) {
		try {
			return getAttribute(attributeId, getDefaultFaceHandler());
		} catch (FaceException ex) {
			return 0.0f;
		}
	}

	/**
	 * The native call writes the attribute value into val, and the read lock is held only around
	 * that call.
	 */
	public float getAttribute(FaceAttributeId attributeId, FaceHandler handler) {
		try {
			FloatByReference val = new FloatByReference();

			this.readLock.lock();

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_GetFaceAttribute(entityNative, handler.entityNative,
					attributeId.getNativeValue(), val));

			this.readLock.unlock();

			return val.getValue();
		} catch (FaceException ex) {
			return 0.0f;
		}
	}

	public float getAttributeRaw(FaceAttributeId attributeId) {
		try {
			return getAttributeRaw(attributeId, getDefaultFaceHandler());
		} catch (FaceException ex) {
			return 0.0f;
		}
	}

	/**
	 * Works like getAttribute but calls the native raw variant.
	 */
	public float getAttributeRaw(FaceAttributeId attributeId, FaceHandler handler) {
		try {
			FloatByReference val = new FloatByReference();

			this.readLock.lock();

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_GetFaceAttributeRaw(entityNative, handler.entityNative,
					attributeId.getNativeValue(), val));

			this.readLock.unlock();

			return val.getValue();
		} catch (FaceException ex) {
			return 0.0f;
		}
	}

	public FaceBasicInfo getBasicInfo() {
		try {
			return getBasicInfo(getDefaultFaceHandler());
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * Reads two eye positions and a score in one native call under the read lock, then copies the
	 * five values into a FaceBasicInfo.
	 */
	public FaceBasicInfo getBasicInfo(FaceHandler handler) {
		try {
			FloatByReference leyeXNative = new FloatByReference();
			FloatByReference leyeYNative = new FloatByReference();
			FloatByReference reyeXNative = new FloatByReference();
			FloatByReference reyeYNative = new FloatByReference();
			FloatByReference scoreNative = new FloatByReference();

			this.readLock.lock();

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_GetFaceBasicInfo(entityNative, handler.entityNative,
					leyeXNative, leyeYNative, reyeXNative, reyeYNative, scoreNative));

			this.readLock.unlock();
			return new FaceBasicInfo(leyeXNative.getValue(), leyeYNative.getValue(), reyeXNative.getValue(), reyeYNative.getValue(),
					scoreNative.getValue());
		} catch (FaceException ex) {
			return null;
		}
	}

	public RgbImage getCropImage() {
		try {
			return getCropImage(getDefaultFaceHandler());
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * The size query returns width, height and byte count, and the second call fills a buffer of
	 * that byte count.
	 */
	public RgbImage getCropImage(FaceHandler handler) {
		try {
			IntByReference widthNative = new IntByReference();
			IntByReference heightNative = new IntByReference();
			IntByReference dataSizeNative = new IntByReference();

			// get size
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_GetCropImage(entityNative, handler.entityNative, widthNative, heightNative,
					dataSizeNative, null));

			byte[] bgrData = new byte[dataSizeNative.getValue()];

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_GetCropImage(entityNative, handler.entityNative, widthNative, heightNative,
					dataSizeNative, bgrData));

			return new RgbImage(widthNative.getValue(), heightNative.getValue(), bgrData);

		} catch (FaceException ex) {
			return null;
		}
	}

	public FloatPoint[] getCropRectangle() {
		try {
			return getCropRectangle(getDefaultFaceHandler());
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * The native call fills eight floats as four (x, y) pairs, which become four points in the
	 * order they were returned.
	 */
	public FloatPoint[] getCropRectangle(FaceHandler handler) {
		try {
			float[] valuesNative = new float[8];

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_GetCropRectangle(entityNative, handler.entityNative, valuesNative));

			return new FloatPoint[] {
					new FloatPoint(valuesNative[0], valuesNative[1]),
					new FloatPoint(valuesNative[2], valuesNative[3]),
					new FloatPoint(valuesNative[4], valuesNative[5]),
					new FloatPoint(valuesNative[6], valuesNative[7])
				};
		} catch (FaceException ex) {
			return null;
		}
	}

	public FaceHandler getDefaultFaceHandler() {
		return defaultFaceHandler;
	}

	public Keypoint[] getKeypoints(KeypointID... keypointTypes) {
		try {
			return getKeypoints(keypointTypes, getDefaultFaceHandler());
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * IDs are turned into native ints and queried in one call, and the x, y and score arrays are
	 * indexed in parallel with keypointTypes. Missing entries are dropped, so the result can be
	 * shorter than the request. Example: scores {0.8, -2, -1.5} for three IDs give two keypoints,
	 * the first with score 0.8 and the second with a null score.
	 */
	public Keypoint[] getKeypoints(KeypointID[] keypointTypes, FaceHandler handler) {
		try {
			float[] keypointsXNative = new float[keypointTypes.length];
			float[] keypointsYNative = new float[keypointTypes.length];
			float[] scoresNative = new float[keypointTypes.length];

			int[] keypointsNative = new int[keypointTypes.length];

			for (int i = 0; i < keypointTypes.length; ++i)
				keypointsNative[i] = keypointTypes[i].getNativeValue();

			this.readLock.lock();

			IFaceEntity
					.check(IFaceEntity
							.getIFaceLib()
							.IFACE_GetKeypoints(entityNative, handler.entityNative, keypointTypes.length, keypointsNative,
									keypointsXNative, keypointsYNative, scoresNative));

			this.readLock.unlock();

			List<Keypoint> keypointList = new ArrayList<Keypoint>();

			for (int i = 0; i < keypointTypes.length; ++i) {
				// -2 marks a missing keypoint, a score of -1 or less means no score
				if (scoresNative[i] != -2.0f) {
					Float score = scoresNative[i] > -1.0f ? Float.valueOf(scoresNative[i]) : null;
					keypointList.add(new Keypoint(keypointsXNative[i], keypointsYNative[i], score, keypointTypes[i]));
				}
			}

			return keypointList.toArray(new Keypoint[keypointList.size()]);
		} catch (FaceException ex) {
			return null;
		}
	}

	public ImageBuffer getSegmentation() {
		try {
			return getSegmentation(getDefaultFaceHandler());
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * The channel count from the size query decides which image class wraps the mask bytes, which
	 * are passed on unchanged.
	 */
	public ImageBuffer getSegmentation(FaceHandler handler) {
		try {
			IntByReference widthNative = new IntByReference();
			IntByReference heightNative = new IntByReference();
			IntByReference channelsNative = new IntByReference();
			IntByReference dataSizeNative = new IntByReference();

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_GetSegmentation(entityNative, handler.entityNative, widthNative, heightNative,
					channelsNative, dataSizeNative, null));

			byte[] maskData = new byte[dataSizeNative.getValue()];

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_GetSegmentation(entityNative, handler.entityNative, widthNative, heightNative,
					channelsNative, dataSizeNative, maskData));

			// image type chosen by channel count: 1 gray, 3 colour, otherwise four channels
			if (channelsNative.getValue() == 1) {
				return new GrayImage(widthNative.getValue(), heightNative.getValue(), maskData);
			}
			else if (channelsNative.getValue() == 3) {
				return new RgbImage(widthNative.getValue(), heightNative.getValue(), maskData);
			}
			else {
				return new RgbaImage(widthNative.getValue(), heightNative.getValue(), maskData);
			}

		} catch (FaceException ex) {
			return null;
		}
	}
	
	/**
	 * Holds the write lock around both native calls: the first reports the byte size and the
	 * second fills the array.
	 */
	public byte[] serialize() {
		try {
			IntByReference dataSize = new IntByReference();

			this.writeLock.lock();

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_SerializeEntity(entityNative, dataSize, null));

			byte[] entityData = new byte[dataSize.getValue()];

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_SerializeEntity(entityNative, dataSize, entityData));

			this.writeLock.unlock();

			return entityData;
		} catch (FaceException ex) {
			return null;
		}
	}

	/**
	 * Serializes into a temporary native BUFFER item, reads the buffer's size and then its
	 * content, and releases it, all under the write lock. Unlike serialize, this method needs a
	 * handler.
	 */
	public byte[] serializePersistent(FaceHandler handler) {
		try {
			IntByReference dataSize = new IntByReference();

			this.writeLock.lock();

			PointerByReference bufNative = new PointerByReference();

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_CreateItem(ItemType.BUFFER.getNativeValue(), bufNative));
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_SerializeEntityPersistent(entityNative, handler.entityNative, bufNative.getValue()));
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_GetBufferContent(bufNative.getValue(), dataSize, null));

			byte[] entityData = new byte[dataSize.getValue()];

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_GetBufferContent(bufNative.getValue(),  dataSize, entityData));
			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_ReleaseItem(bufNative.getValue()));
			
			this.writeLock.unlock();

			return entityData;
		} catch (FaceException ex) {
			return null;
		}
	}
	
	public void setDefaultFaceHandler(FaceHandler handler) {
		try {
			this.defaultFaceHandler = handler;
		} catch (FaceException ex) {
		}
	}

	/**
	 * Pushes keypoints for this face together with the image's pixels and size. If the ID and
	 * point counts differ, an IFaceException with PARAM_GENERIC is raised before any native call.
	 * keypointScores is passed as given, and the number of points is sent as the keypoint count.
	 */
	public void setKeypoints(RgbImage image, KeypointID[] keypointIds, FloatPoint[] keypointPoints,
			float[] keypointScores, float clippedPoints, FaceHandler handler) {

		try {
			if (keypointIds.length != keypointPoints.length)
				throw new IFaceException(IFaceExceptionCode.PARAM_GENERIC);

			float[] keypointXs = new float[keypointPoints.length];
			float[] keypointYs = new float[keypointPoints.length];
			int[] keypointIdsNative = new int[keypointPoints.length];

			// Splits each point into separate x and y arrays and maps each ID to its native int,
			// index by index.
			for(int i = 0; i < keypointPoints.length; ++i) {
				keypointXs[i] = keypointPoints[i].getX();
				keypointYs[i] = keypointPoints[i].getY();
				keypointIdsNative[i] = keypointIds[i].getNativeValue();
			}

			IFaceEntity.check(IFaceEntity.getIFaceLib().IFACE_SetKeypoints(entityNative, handler.entityNative, image.data, image.width,
					image.height, keypointPoints.length, keypointIdsNative, keypointXs, keypointYs, keypointScores, clippedPoints));
		} catch (FaceException ex) {
		}
	}
}
