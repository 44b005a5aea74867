/*
 * Helpers for Google Play services dynamite modules. loadModules loads named modules one by one
 * and reports whether every load succeeded. sendBroadcastFor and sendBroadcast send one explicit
 * broadcast naming the modules and the calling package. The intent's component, action and extra
 * keys all come from StringTableG.decode calls. The two groups of methods don't depend on each
 * other and keep no state.
 */
package app.concurrent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.decoders.StringDecoderB;
import app.decoders.StringDecoderE;
import app.decoders.StringDecoderH;
import app.strings.StringHelper;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_common.zzaf;

import java.util.List;

/**
 * Utility methods for dynamite usage.
 */
@KeepForSdk
public class DynamiteUtils {

  /**
   * Preloads the specified dynamite libraries, stopping at the first one that fails to load.
   *
   * @param context The context used to load.
   * @param modules The names of the modules in order of load.
   * @return True if loading all modules succeeded, otherwise false.
   */
  @KeepForSdk
  public static boolean loadModules(Context context, List<String> modules) {
      try {
          // Modules load in list order with PREFER_REMOTE; the returned DynamiteModule objects are
          // not kept.
          for (String module : modules) {
              DynamiteModule.load(
                      context,
                      DynamiteModule.PREFER_REMOTE,
                      module);
          }

      } catch (DynamiteModule.LoadingException e) {
          // The first LoadingException ends the loop, so later modules are not attempted; other
          // exceptions propagate to the caller.
          return false;
      }
      // Also reached for an empty list, which returns true without loading anything.
      return true;
  }

  /**
   * Requests the modules named in the given string through {@link #sendBroadcast}.
   */
  @KeepForSdk
  public static void sendBroadcastFor(Context context, String modules) {
      try {
          // zzaf.zzh turns the string into the list that sendBroadcast takes; a
          // BroadcastGuardError from either call is swallowed.
          sendBroadcast(context, zzaf.zzh(modules));
      } catch (BroadcastGuardError ignored) {}
  }

  /** Sends a single broadcast for a list of modules. */
  @KeepForSdk
  public static void sendBroadcast(Context context, List<String> modules) {
      try {
          // An intent with both package and class set is explicit, so only that one component
          // receives it.
          Intent intent = new Intent();
          int packageSeed = StringTableG.seed();
          String targetPackage =
                  StringTableG.decode(
                          93,
                          5,
                          ((packageSeed * 4) % packageSeed) != 0
                                  ? StringDecoderB.decode(
                                          "",
                                          61
                                  )
                                  : ""
                  );
          // The class name comes from a separate decode call with its own seed, resolved within
          // targetPackage.
          int classSeed = StringTableG.seed();
          intent.setClassName(
                  targetPackage,
                  StringTableG.decode(
                          111,
                          2,
                          ((classSeed * 4) % classSeed) != 0
                                  ? StringDecoderH.decode(
                                  "",
                                  105,
                                  9
                          )
                                  : ""
                  )
          );
          int actionSeed = StringTableG.seed();
          intent.setAction(
                  StringTableG.decode(
                          55,
                          2,
                          ((actionSeed * 5) % actionSeed) != 0
                                  ? StringTableJ.decode(
                                  "",
                                  126,
                                  44
                          )
                                  : ""
                  ));
          int modulesSeed = StringTableG.seed();
          // Module names are joined with an empty separator, so ["a", "b"] becomes the single
          // value "ab".
          intent.putExtra(
                  StringTableG.decode(
                          61,
                          1,
                          ((modulesSeed * 5) % modulesSeed) != 0
                                  ? StringDecoderE.decode(
                                  90,
                                  ""
                          )
                                  : ""
                  ),
                  TextUtils.join("", modules)
          );
          int callerSeed = StringTableG.seed();
          // The second extra carries the package name taken from the caller's ApplicationInfo.
          intent.putExtra(
                  StringTableG.decode(
                          20,
                          4,
                          ((callerSeed * 5) % callerSeed) != 0
                                  ? StringHelper.transform("", 111)
                                  : ""
                  ),
                  (context
                          .getApplicationInfo()
                          .packageName));
          // Sent through the given context without a receiver permission.
          context.sendBroadcast(intent);
      } catch (BroadcastGuardError ignored) {}
  }
}
