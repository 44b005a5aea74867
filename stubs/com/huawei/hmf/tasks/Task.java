/*
 * Stand-in for com.huawei.hmf.tasks.Task (Huawei Mobile Services are not served here):
 * a task that is complete when it is made; a success listener is called at once with its result.
 */
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        listener.onSuccess(result);
        return this;
    }
}
