package com.bribetra.dot.core.event;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A LiveData of events that loses none: each value posted from any thread is kept until an
 * observer is active, then handed to it in order, one by one on the main thread.
 *
 * @param <T> type of the event
 */
public class BufferedLiveEvent<T> extends LiveData<T> {

    private final Queue<T> pending = new ConcurrentLinkedQueue<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void postValue(T value) {
        pending.add(value);
        mainHandler.post(this::deliverPending);
    }

    @Override
    protected void onActive() {
        deliverPending();
    }

    private void deliverPending() {
        T event;
        while (hasActiveObservers() && (event = pending.poll()) != null) {
            setValue(event);
        }
    }
}
