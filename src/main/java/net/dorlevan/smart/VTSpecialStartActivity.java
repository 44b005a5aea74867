/*
 * Entry activity that never shows a screen of its own. onCreate marks the shared AppSession as
 * hidden, attaches the session to this activity, starts another activity and then finishes. The
 * target class name is the session's provider id followed by a suffix taken from StringTableG, and
 * the intent action also comes from StringTableG. onResume attaches the session again when the
 * activity returns to the foreground.
 */
package net.dorlevan.smart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.core2.AppSession;
import app.core.util.AppErrorException;
import strings.StringDecoder;
import strings.StringTableG;

public class VTSpecialStartActivity
  extends Activity
{
  @Override
  public void onCreate(Bundle pSavedInstanceState)
  {
    super.onCreate(pSavedInstanceState);
    AppSession.getInstance().setHidden(true);
    AppSession.getInstance().attachToActivity(this);
    try
    {
      int seed;
      // If no class exists under the built name, ClassNotFoundException skips the launch, but
      // finish() below still runs.
      Intent intent = new Intent(this, Class.forName(AppSession.getInstance().getProviderId() + StringTableG.decode(26, 6, (seed = StringTableG.getSeed()) * 3 % seed == 0 ? "" : StringDecoder.decode("", 108, 57))));
      int actionSeed = StringTableG.getSeed();
      intent.setAction(StringTableG.decode(87, 4, actionSeed * 3 % actionSeed == 0 ? "" : StringDecoder.decode("", 88, 63)));
      // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP (0x04000000): if the target is already in the
      // task, the activities above it are cleared instead of stacking another copy on top.
      intent.setFlags(67108864);
      startActivity(intent);
    }
    catch (ClassNotFoundException e) {}
    // Runs whether or not the launch happened, so this activity does not remain in the task.
    finish();
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
  }
  
  @Override
  public void onResume()
  {
    try
    {
      super.onResume();
      
      AppSession.getInstance().attachToActivity(this);
    }
    catch (AppErrorException e) {}
  }
}
