/*
 * Builds three message strings once, when the class is initialized. Each one comes from
 * String.format applied to a format decoded by TextDecoder and an argument decoded the same way.
 * Building stops at the first ModelReleaseException, leaving the remaining messages null. The
 * constructor keeps nothing from its holder.
 */
package vision.common.errors;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;

import app.concurrent.ComponentHolder;
import codec.CharCodec;
import codec.StringCodec;
import storage.LabelDecoder;
import text.MessageDecoder;
import text.StringDecoder;
import text.TextDecoder;

/**
 * Holds formatted message strings.
 */
@KeepForSdk
public class ErrorMessages {

  public static final String MISSING_MODEL_MESSAGE;
  public static final String MODEL_LOAD_MESSAGE;
  public static final String RELEASE_MESSAGE;

  static {
    // Locals collect the results so that each final field is assigned exactly once after the try,
    // whatever point building reached.
    String missingModelMessage = null;
    String modelLoadMessage = null;
    String releaseMessage = null;
    try {
      int loggerSeed = TextDecoder.seed();
      // A logger is created from a decoded tag; no reference to it is kept.
      new GmsLogger(
          TextDecoder.decode(30, 3,
              loggerSeed * 3 % loggerSeed != 0 ? StringCodec.decode(83, "") : ""),
          "");
      int missingArgSeed = TextDecoder.seed();
      String missingModelArg = TextDecoder.decode(48, 3,
          missingArgSeed * 3 % missingArgSeed == 0 ? "" : LabelDecoder.decode(87, ""));
      int missingFormatSeed = TextDecoder.seed();
      // Messages are built in order, so a failure here also leaves the next two null.
      missingModelMessage = String.format(
          TextDecoder.decode(40, 5,
              missingFormatSeed * 5 % missingFormatSeed != 0 ? TextDecoder.decode(30, 9, "") : ""),
          missingModelArg);
      int loadArgSeed = TextDecoder.seed();
      String modelLoadArg = TextDecoder.decode(70, 2,
          loadArgSeed * 4 % loadArgSeed == 0 ? "" : CharCodec.decode("", 64));
      int loadFormatSeed = TextDecoder.seed();
      modelLoadMessage = String.format(
          TextDecoder.decode(100, 2,
              loadFormatSeed * 4 % loadFormatSeed == 0 ? "" : StringDecoder.decode(98, 124, "")),
          modelLoadArg);
      int releaseArgSeed = TextDecoder.seed();
      String releaseArg = TextDecoder.decode(9, 5,
          releaseArgSeed * 5 % releaseArgSeed != 0 ? StringDecoder.decode(25, 42, "") : "");
      int releaseFormatSeed = TextDecoder.seed();
      releaseMessage = String.format(
          TextDecoder.decode(10, 4,
              releaseFormatSeed * 4 % releaseFormatSeed == 0 ? "" : MessageDecoder.decode(98, 83, "")),
          releaseArg);
    } catch (ModelReleaseException e) {
      // Messages that could not be built stay null.
    }
    // Assigning outside the try satisfies Java's definite-assignment rule for static finals.
    MISSING_MODEL_MESSAGE = missingModelMessage;
    MODEL_LOAD_MESSAGE = modelLoadMessage;
    RELEASE_MESSAGE = releaseMessage;
  }

  /**
   * The holder argument is ignored and no state is stored.
   */
  public ErrorMessages(ComponentHolder holder) {}
}
