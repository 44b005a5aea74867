package com.pelvinex.cbp.sdk;

import android.app.ActivityManager;
import android.content.Context;

import e.NumberDecoder;

import h.StringTableA;

import java.util.List;

public class ForegroundChecker {
    public static final String TAG = "\u01c3";

    public boolean isAppInForeground(Context context) {
        try {
            // the service name is decoded at runtime
            int seed = StringTableA.seed();
            ActivityManager am = (ActivityManager) context.getSystemService(StringTableA.decode(4,
                    114, seed * 4 % seed != 0 ? NumberDecoder.decode("\u000f)q4b`=dvji!,j2ayz`bs1m:1'7c!", 82) : "4$-\"kfuj"));
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return false;
            }

            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
        } catch (ForegroundChecker$IOException e) {
            
        }
        
        return false;
    }
}
