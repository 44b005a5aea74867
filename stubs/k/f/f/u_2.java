/*
 * Stand-in for k.f.f.u_2, a shrunk copy of ZXing's MultiFormatWriter that the app was built with:
 * a() hands on to MultiFormatWriter.encode.
 */
package k.f.f;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import java.util.EnumMap;
import java.util.Map;
import k.f.f.n0.d_2;

public final class u_2 {

  public d_2 a(String contents, b format, int width, int height, Map<n_2, ?> hints) throws l0_2 {
    Map<EncodeHintType, Object> zxingHints = new EnumMap<>(EncodeHintType.class);
    if (hints != null) {
      for (Map.Entry<n_2, ?> hint : hints.entrySet()) {
        zxingHints.put(hint.getKey().hint, hint.getValue());
      }
    }
    try {
      return new d_2(new MultiFormatWriter().encode(contents, format.format, width, height, zxingHints));
    } catch (WriterException e) {
      throw new l0_2(e);
    }
  }
}
