/*
 * Forwards each lifecycle callback of this abstract activity base to the matching ActivityEvents
 * dispatcher, passing the activity itself and any bundle, intent or result values. Most callbacks
 * run the superclass method first, so listeners observe the state after the framework has handled
 * the event. onDestroy reverses this, dispatching before super.onDestroy so listeners still see
 * the activity before it is torn down. An AppException from any step is caught and dropped, and
 * the remaining steps of that callback are skipped.
 */
package com.dorlevan.xpressplug;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import app.sdk.AppException;

import app.core2.ActivityEvents;

public abstract class VTCommonActivity extends net.dorlevan.VTCommonActivity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            ActivityEvents.dispatchActivityCreated(this, savedInstanceState);
        } catch (AppException e) {
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            
            ActivityEvents.dispatchActivityResult(this, requestCode, resultCode, data);
        } catch (AppException e) {
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        try {
            super.onSaveInstanceState(outState, outPersistentState);
            
            // Only outState is dispatched; the persistable bundle goes to the superclass alone.
            ActivityEvents.dispatchActivitySaveInstanceState(this, outState);
        } catch (AppException e) {
        }
    }
    
    @Override
    public void onStart() {
        try {
            super.onStart();
            
            ActivityEvents.dispatchActivityStarted(this);
        } catch (AppException e) {
        }
    }
    
    @Override
    public void onStop() {
    	try {
    		super.onStop();
    		
    		ActivityEvents.dispatchActivityStopped(this);
    	} catch (AppException e) {
    	}
    }
    
    @Override
    public void onResume() {
    	try {
    		super.onResume();
    		
    		ActivityEvents.dispatchActivityResumed(this);
    	} catch (AppException e) {
    	}
    }
    
    @Override
    public void onPause() {
    	try {
    		super.onPause();
    		
    		ActivityEvents.dispatchActivityPaused(this);
    	} catch (AppException e) {
    	}
    }
    
    @Override
    public void onDestroy() {
    	try {
    		// Dispatch comes before super.onDestroy, unlike the other callbacks.
    		ActivityEvents.dispatchActivityDestroyed(this);
    		
    		super.onDestroy();
    	} catch (AppException e) {
    	}
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            
            ActivityEvents.dispatchNewIntent(this, intent);
        } catch (AppException e) {
        }
    }
    
}
