package app.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.common.ErrorCodeException;

@KeepForSdk
public abstract class ProcessorBase<T, S extends ProcessInput> extends ManagedTask {

    @KeepForSdk
    public abstract T process(S s) throws ErrorCodeException;
}
