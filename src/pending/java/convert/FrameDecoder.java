package convert;

import image.Image2;

/**
 * Интерфейс для декодирования кадра в изображение.
 */
public interface FrameDecoder {

    Image2 decode(YuvFrame frame, DecodeOptions options, boolean flag);
}
