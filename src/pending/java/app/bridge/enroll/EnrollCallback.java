/*
 * Login outcome callback: a wrapped LoginResponse on success, otherwise the exception.
 */
package app.bridge.enroll;

import com.pelvinex.cbp.sdk.facade.LoginResponse;

import remote.Result;

public interface EnrollCallback {
    void onSuccess(Result<LoginResponse> loginResponseResult);
    void onError(Exception vex);
}
