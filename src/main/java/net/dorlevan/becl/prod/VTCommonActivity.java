/*
 * Activity that first runs the inherited xpressplug onCreate and then hands itself to
 * SdkInitializer, so the SDK starts with a fully created activity.
 */
package net.dorlevan.becl.prod;

import android.os.Bundle;

import app.error3.ProtocolException2;
import app.sdk.SdkInitializer;

public class VTCommonActivity extends com.dorlevan.xpressplug.VTCommonActivity
{
	@Override
	public void onCreate(Bundle pSavedInstanceState)
	{
		try
		{
			super.onCreate(pSavedInstanceState);
			
			SdkInitializer.initWithActivity(this);
		}
		catch (ProtocolException2 gException)
		{
			
		}
	}
}
