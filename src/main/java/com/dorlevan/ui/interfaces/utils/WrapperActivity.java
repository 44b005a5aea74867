/*
 * Hosts one startActivityForResult call for WrapperLauncher and relays its result back through
 * WrapperLauncher's callback. The static running flag and instance let other code see whether a
 * launch is in progress and reach the activity. onCreate sets both and launches; onActivityResult
 * clears running, forwards the result, finishes and clears instance.
 */
package com.dorlevan.ui.interfaces.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.wrapper.WrapperException;
import app.wrapper.WrapperLauncher;

public class WrapperActivity extends Activity {
	
	public static boolean running = false;
	
	public static WrapperActivity instance = null;
	
	public static WrapperActivity getInstance() {
		return instance;
	}

	public static boolean isRunning() {
		return running;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);
			running = false;
			
			// running is cleared before the callback runs, so the callback sees no launch in
			// progress.
			WrapperLauncher.getResultCallback().onActivityResult(requestCode, resultCode, data);
			
			finish();
			instance = null;
		} catch (WrapperException e) {
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			if (running) {
				finish();
			}
			running = true;
			instance = this;
			startActivityForResult(WrapperLauncher.getResultIntent(), WrapperLauncher.getRequestCode());
		} catch (WrapperException e) {
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back navigation is ignored.
	}

}
