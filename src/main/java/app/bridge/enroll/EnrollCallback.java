/*
 * Receives the login response on success or the exception on failure.
 */
package app.bridge.enroll;

import com.pelvinex.cbp.sdk.facade.LoginResponse;

import retrofit2.Response;

public interface EnrollCallback {
    void onSuccess(Response<LoginResponse> loginResponseResult);
    void onError(Exception vex);
}
