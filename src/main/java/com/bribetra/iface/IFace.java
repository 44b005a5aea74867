package com.bribetra.iface;

import com.bribetra.iface.enums.ConditionsId;
import com.bribetra.iface.enums.GlobalParameter;
import com.bribetra.iface.enums.HardwareIdMethod;
import com.bribetra.iface.enums.ImageEncodingType;
import com.bribetra.iface.enums.LoggerSeverityLevel;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import text.StringDecoderB;

import codec.StringTableM;

import image.buffer.RgbImage;
import image.buffer.ImageBuffer;

/**
 * The functions in this class provide the top level access to the API.
 */
public class IFace {

    /**
     * Lazily created shared instance, set on the first getInstance call.
     */
    public static IFace instance;

    /**
     * Return the IFace instance.
     *
     * @return instance
     */
    public static synchronized IFace getInstance() {
        try {
            if (instance == null) {
                instance = new IFace();
            }
            return instance;
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * Throw IFaceException if invalid result code
     * @param result the status
     */
    public static void check(final int result) {
        // Any status that does not map to the OK code throws IFaceException.
        IFaceException.check(result);
    }

    public static String getConditionsString(final ConditionsId conditionId) {
        try {
            return getIFaceLib().IFACE_GetConditionsString(conditionId.getNativeValue());
        } catch (IFaceParseException e) {
            return null;
        }
    }

    public static IFaceLib getIFaceLib() {
        // Every native call goes through the library binding returned by the factory.
        return IFaceLibFactory.get();
    }

    /**
     * This function decodes an image stored in memory.
     *
     * @param encodedData The encoded image.
     */
    public RgbImage decodeImage(final byte[] encodedData) {
        try {
            IntByReference width = new IntByReference();
            IntByReference height = new IntByReference();
            IntByReference channelcount = new IntByReference();

            // A null output buffer makes this call report only the dimensions and channel count.
            final int ret1 = getIFaceLib().IFACE_DecodeImage(encodedData.length, encodedData, width, height, channelcount, null);
            check(ret1);

            // The buffer size is width times height times channels. For example, 640 x 480 x 3
            // gives 921600 bytes.
            byte[] Buffer = new byte[width.getValue() * height.getValue() * channelcount.getValue()];
            final int ret2 = getIFaceLib().IFACE_DecodeImage(encodedData.length, encodedData, width, height, channelcount, Buffer);
            check(ret2);
            // Only width and height are passed on, and the channel count is not stored in the
            // image.
            return new RgbImage(width.getValue(), height.getValue(), Buffer);
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * This function encodes an image into a memory buffer.
     *
     * @param rgbImage The image with uncompressed data.
     * @param encodingType Image format.
     */
    public byte[] encodeImage(final ImageBuffer rgbImage, final ImageEncodingType encodingType) {
        try {
            IntByReference size = new IntByReference();
            // Same two-call protocol: the first call reports the encoded size and the second fills
            // the buffer.
            final int ret1 = getIFaceLib().IFACE_EncodeImage(rgbImage.width, rgbImage.height, rgbImage.channels(), rgbImage.data, encodingType.getNativeValue(), size, null);
            check(ret1);

            byte[] Buffer = new byte[size.getValue()];
            final int ret2 = getIFaceLib().IFACE_EncodeImage(rgbImage.width, rgbImage.height, rgbImage.channels(), rgbImage.data, encodingType.getNativeValue(), size, Buffer);
            check(ret2);
            return Buffer;
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * This function returns a hardware ID for the machine on which the
     * library is currently running, using the AUTO method.
     *
     * @return The hardware ID.
     */
    public String getHardwareId() {
        try {
            return getHardwareIdByMethod(HardwareIdMethod.IFACE_HARDWARE_ID_METHOD_AUTO);
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * This function returns a hardware ID for the machine on which the
     * library is currently running, using the given detection method.
     *
     * @param method the detection method
     * @return The hardware ID.
     */
    public String getHardwareIdByMethod(HardwareIdMethod method) {
        try {
            IntByReference size = new IntByReference(0);
            // The enum ordinal is passed rather than a native value, so the order of the
            // HardwareIdMethod constants must match the native numbering.
            final int ret1 = getIFaceLib().IFACE_GetHardwareIdByMethod(method.ordinal(), size, null);
            check(ret1);
            byte[] buffer = new byte[size.getValue()];

            final int ret = getIFaceLib().IFACE_GetHardwareIdByMethod(method.ordinal(), size, buffer);
            check(ret);

            // The text is decoded with the platform default charset. Trim strips a trailing NUL as
            // well as whitespace, since both are at or below the space character.
            return new String(buffer).trim();
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * Method for retrieval of licenses values
     *
     * @param sLicenseValuePath path of the license value
     * @return return a license value.
     */
    public String getLicenseValue(final String sLicenseValuePath) {
        try {
            IntByReference size = new IntByReference(0);
            // Sizing call first, then a second call into a buffer of the reported length.
            final int ret0 = getIFaceLib().IFACE_GetLicenseValue(sLicenseValuePath, size, null);
            check(ret0);
            byte[] buffer = new byte[size.getValue()];

            final int ret = getIFaceLib().IFACE_GetLicenseValue(sLicenseValuePath, size, buffer);
            check(ret);

            return new String(buffer).trim();
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * Get a parameter.
     *
     * @return Parameter
     */
    public String getParam(final GlobalParameter parameter) {
        try {
            return getParam(parameter.toString());
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * Get a parameter.
     *
     * @return Parameter
     */
    public String getParam(final String parameterName) {
        try {
            // A null pointer addresses global parameters, while handler entities pass their own
            // pointer instead.
            return getParamInternal(null, parameterName.toString());
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * Retrieve internal parameter.
     *
     * @return parameter value as a string.
     */
    public static String getParamInternal(final Pointer pointer, final String parameterName) {
        try {
            IntByReference size = new IntByReference(0);
            // The first call only reports the value's length, including any terminator.
            final int ret0 = getIFaceLib().IFACE_GetParam(pointer, parameterName.toString(), size, null);
            check(ret0);
            byte[] buffer = new byte[size.getValue()];

            final int ret = getIFaceLib().IFACE_GetParam(pointer, parameterName.toString(), size, buffer);
            check(ret);

            // Stops at the first NUL and decodes with JNA's default encoding.
            return Native.toString(buffer);
        } catch (IFaceParseException e) {
            return null;
        }
    }

    public static String getProductString() {
        try {
            return getIFaceLib().IFACE_GetProductString();
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * Get iFace version.
     *
     * @return iFace version
     */
    public Version getVersion() {
        try {
            IntByReference major = new IntByReference(0);
            IntByReference minor = new IntByReference(0);
            IntByReference patch = new IntByReference(0);

            final int ret = getIFaceLib().IFACE_GetVersionInfo(major, minor, patch);
            check(ret);

            int key;
            return new Version(StringDecoderB.decode((key = StringDecoderB.key()) * 5 % key == 0 ? "E\u001ee3y"
                    : StringTableM.decode(105, 105, "zb+k#;\"/8\u007f1hno?$?#bz6icqr9&ay1/`:b9~"), 5, 76),
                    major.getValue(), minor.getValue(), patch.getValue());
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * Init iFace.
     *
     * @param sLicenseDir license directory
     */
    public void init(final String sLicenseDir) {
        try {
            final int ret = getIFaceLib().IFACE_Init(sLicenseDir);
            check(ret);
        } catch (IFaceParseException e) {
        }
    }

    /**
     * Init iFace with licence.
     *
     * @param externalLicenceData licence data
     * @param activationData activation data
     */
    public void initWithLicence(final byte[] externalLicenceData, final String activationData) {
        try {
            // The length is passed separately because the native side receives only the raw bytes.
            int length = externalLicenceData.length;

            final int ret = getIFaceLib().IFACE_InitWithLicence(length, externalLicenceData, activationData);
            check(ret);
        } catch (IFaceParseException e) {
        }
    }

    /**
     * This function loads an image from a file.
     *
     * @param filePath File path to image file.
     * @return The RgbImage.
     */
    public RgbImage loadImage(final String filePath) {
        try {
            IntByReference width = new IntByReference();
            IntByReference height = new IntByReference();
            IntByReference channelcount = new IntByReference();

            final int ret1 = getIFaceLib().IFACE_LoadImage(filePath, width, height, channelcount, null);
            check(ret1);

            // The buffer size is width times height times channels, the same as in decodeImage.
            byte[] Buffer = new byte[width.getValue() * height.getValue() * channelcount.getValue()];
            final int ret2 = getIFaceLib().IFACE_LoadImage(filePath, width, height, channelcount, Buffer);
            check(ret2);
            return new RgbImage(width.getValue(), height.getValue(), Buffer);
        } catch (IFaceParseException e) {
            return null;
        }
    }

    /**
     * Set logger file.
     *
     * @param severityLevel Logger severity
     * @param filePath Log file path
     */
    public void setLogger(final LoggerSeverityLevel severityLevel, final String filePath) {
        try {
            final int ret = getIFaceLib().IFACE_SetLogger(severityLevel.getNativeValue(), filePath);
            check(ret);
        } catch (IFaceParseException e) {
        }
    }

    /**
     * Set a parameter.
     */
    public void setParam(final GlobalParameter parameter, final String value) {
        try {
            setParam(parameter.toString(), value);
        } catch (IFaceParseException e) {
        }
    }

    /**
     * Set a parameter.
     */
    public void setParam(final String parameterName, final String value) {
        try {
            // A null pointer sets a global parameter rather than one on a specific handler.
            setParamInternal(null, parameterName.toString(), value);
        } catch (IFaceParseException e) {
        }
    }

    /**
     * Set an internal parameter.
     */
    public static void setParamInternal(final Pointer pointer, final String parameterName, final String value) {
        try {
            final int ret = getIFaceLib().IFACE_SetParam(pointer, parameterName, value);
            check(ret);
        } catch (IFaceParseException e) {
        }
    }

    /**
     * Terminates the iFace.
     */
    public void terminate() {
        try {
            final int ret = getIFaceLib().IFACE_Terminate();
            check(ret);
        } catch (IFaceParseException e) {
        }
    }

}
