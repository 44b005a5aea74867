/*
 * Stand-in for com.huawei.hmf.tasks.OnSuccessListener (Huawei Mobile Services are not served here):
 * called with a task's result when it succeeds.
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
