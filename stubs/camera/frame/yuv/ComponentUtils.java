// Stand-in for CameraX's ImageProxy under another shrunk name (camera.frame.yuv.ComponentUtils): a YUV420 camera frame,
// the same frame as f.d.b.v2, which is what com.bribetra.dot.face.image.BgrRawImageFactory hands it on as.
package camera.frame.yuv;

import f.d.b.v2;

public interface ComponentUtils extends v2 {
}
