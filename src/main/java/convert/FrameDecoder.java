package convert;

import image.Image2;
import sdk.vision.processing.core.common.convert.ConvertRotation;

/**
 * Интерфейс для декодирования кадра в изображение.
 */
public interface FrameDecoder {

    Image2 decode(YuvFrame frame, ConvertRotation options, boolean flag);
}
