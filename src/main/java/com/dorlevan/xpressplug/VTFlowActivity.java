/*
 * Entry activity that reads one optional string extra from its launch intent, stores it as the
 * pending URL, and then hands itself to SdkInitializer.finishSetup. Setup runs whether or not the
 * extra is present.
 */
package com.dorlevan.xpressplug;

import android.content.Intent;
import android.os.Bundle;

import app.sdk.InitException;
import app.sdk.SdkInitializer;

import encoding.StringDecoderB;
import encoding.StringDecoderE;

public class VTFlowActivity extends VTCommonActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            
            Intent intent = this.getIntent();
            int seed = StringDecoderB.seed();
            // The extra's name is produced at runtime by StringDecoderB.decode with fixed
            // arguments.
            String stringExtra = intent.getStringExtra(StringDecoderB.decode(seed * 2 % seed == 0 ? "" : StringDecoderE.decode(107, ""), 3, 119));
            if(stringExtra != null) {
                setPendingUrl(stringExtra);
            }

            SdkInitializer.finishSetup(this);
        } catch (InitException e) {
        }
    }
}
