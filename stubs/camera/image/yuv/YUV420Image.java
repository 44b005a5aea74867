// Stand-in for CameraX's ImageProxy under another shrunk name (camera.image.yuv.YUV420Image): a YUV420 camera frame,
// the same frame as f.d.b.v2, which is what com.bribetra.dot.document.image.BgraRawImageFactory hands it on as.
package camera.image.yuv;

import f.d.b.v2;

public interface YUV420Image extends v2 {
}
