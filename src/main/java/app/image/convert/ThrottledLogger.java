/*
 * Warns when bitmap frames arrive in quick succession. recordAndWarn ignores non-bitmap formats
 * and keeps the elapsed-realtime stamps of the last five bitmap submissions. It logs a warning
 * through the shared logger when those five span under five seconds, at most once every five
 * seconds. The timestamp queue and the last-warning time are mutable state held by each instance.
 */
package app.image.convert;

import android.os.SystemClock;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;

import vision.frame.VisionImage;
import strings.PrimaryStringTable;
import strings.SecondaryStringTable;
import app.strings.StringHelper;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * Logs a throttled warning when bitmap images are submitted in quick succession.
 */
@KeepForSdk
public class ThrottledLogger {

  public static final GmsLogger logger;

  static {
    GmsLogger created = null;
    try {
      int check;
      created = new GmsLogger(PrimaryStringTable.decode(96, 1,
              (check = PrimaryStringTable.seed()) * 4 % check == 0 ? ""
                      : SecondaryStringTable.decode(111, 94, "")), "");
    } catch (ThrottleException e) {
    }
    logger = created;
  }

  private static final int MAX_WARNING_COUNT = 5;

  private static final long MIN_WARNING_INTERVAL_TARGET_S = 5;

  private static final long WARNING_REPEAT_DELAY_MS = 5 * 1000;

  /**
   * Oldest first; trimmed so that it never holds more than MAX_WARNING_COUNT entries.
   */
  public final LinkedList timestamps = new LinkedList();

  /**
   * -1 means no warning has been logged yet.
   */
  public long lastWarnedAt = -1;

  @KeepForSdk
  public void recordAndWarn(VisionImage visionImage) {
    try {
      if (visionImage.getFormat() != -1) {
        return;
      }
      // Monotonic clock, so wall-clock changes do not affect the intervals.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      timestamps.add(Long.valueOf(elapsedRealtime));
      if (timestamps.size() > MAX_WARNING_COUNT) {
        timestamps.removeFirst();
      }
      // Example: bitmaps at 0, 1000, 2000, 3000 and 4000 ms warn at 4000 (span 4000 < 5000). One
      // at 5000 has span 4000 but only 1000 ms since the last warning, so it stays silent.
      if (timestamps.size() == MAX_WARNING_COUNT
              && elapsedRealtime - Preconditions.checkNotNull(
                      (Long) timestamps.peekFirst()).longValue() < WARNING_REPEAT_DELAY_MS
              && (lastWarnedAt == -1
              || elapsedRealtime - lastWarnedAt >= TimeUnit.SECONDS.toMillis(
                      MIN_WARNING_INTERVAL_TARGET_S))) {
        lastWarnedAt = elapsedRealtime;
        int check = StringHelper.seed();
        String tag = StringHelper.decode(
                check * 4 % check != 0 ? StringHelper.decode("", 97) : "", 5);
        int messageCheck = StringHelper.seed();
        logger.w(tag,
                StringHelper.decode(messageCheck * 3 % messageCheck == 0
                        ? "" : StringHelper.decode("", 19), 5));
      }
    } catch (ThrottleException e) {
    }
  }
}
