package app.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ProcessInput {}
