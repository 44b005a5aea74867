/*
 * Evaluator that parses an UpdateEnrollmentVO from the first input and sends its enrollment and
 * user data through LocationCodeManager.createCode. It reparses the result's string form as an
 * SDKGeneralResponse. A zero code writes the message and the response data as JSON into outputs
 * and returns 0, while a null code gives NO_RESPONSE and any other code is mapped by
 * ResponseCode.fromCode.
 */
package app.enrollment.handler;

import android.content.Context;

import com.google.gson.JsonSyntaxException;

import java.util.List;

import app.core3.AppContext;
import app.client.LocationCodeManager;
import app.json.Codes;
import app.json.JsonUtil;
import app.json.ResponseCode;
import app.json.ResultField;
import app.pipeline.Evaluator;

import net.dorlevan.android.implementation.red_metro.model.inputs.UpdateEnrollmentVO;
import net.dorlevan.android.implementation.red_metro.model.responses.SDKGeneralResponse;

public class UpdateEnrollmentHandler implements Evaluator {
    public final Context context;

    public UpdateEnrollmentHandler(Context context) {
        this.context = context;
    }

    @Override
    public int getMin() {
        try {
            return Codes.UPDATE_ENROLLMENT.getCode();
        } catch (UpdateEnrollmentException e) {
            return 0;
        }
    }

    @Override
    public int getMax() {
        return 595;
    }

    @Override
    public int evaluate(AppContext context, List<String> inputs, List<String> outputs) {
        ResponseCode.Result result;

        // hasInput reads index 0 directly, so an empty inputs list throws
        // IndexOutOfBoundsException rather than returning EMPTY_INPUT.
        if (!hasInput(inputs)) {
            return ResponseCode.Result.EMPTY_INPUT.getCode();
        }

        String input = inputs.get(0);

        try {
            UpdateEnrollmentVO updateEnrollmentInput = JsonUtil.fromJson(input, UpdateEnrollmentVO.class);
            SDKGeneralResponse response = sendUpdateEnrollment(updateEnrollmentInput);
            // outputs must already contain the MESSAGE and DATA slots, since List.set fails
            // otherwise and that failure is reported as UNKNOWN_ERROR. A null response fails here
            // the same way.
            outputs.set(ResultField.MESSAGE.ordinal(), response.message);

            if (response.code != null) {
                if (!(response.code != 0)) {
                    outputs.set(ResultField.DATA.ordinal(), JsonUtil.toJson(response.data));
                    return 0;
                } else {
                    result = ResponseCode.fromCode(response.code);
                }
            } else {
                result = ResponseCode.Result.NO_RESPONSE;
            }

        } catch (JsonSyntaxException e) {
            // Syntax errors return the ordinal, while every other outcome below returns through
            // getCode.
            return ResponseCode.Result.PARSE_ERROR.ordinal();
        } catch (Exception ignored) {
            result = ResponseCode.Result.UNKNOWN_ERROR;
        }

        return result.getCode();
    }

    public final SDKGeneralResponse sendUpdateEnrollment(UpdateEnrollmentVO updateEnrollmentInput) {
        try {
            return JsonUtil.fromJson(
                    new LocationCodeManager()
                            .createCode(
                                    context,
                                    updateEnrollmentInput.toEnrollmentData(),
                                    updateEnrollmentInput.toUserData()
                            )
                            .toString(),
                    SDKGeneralResponse.class
            );
        } catch (UpdateEnrollmentException e) {
            return null;
        }
    }

    public final boolean hasInput(List<String> inputs) {
        try {
            return !inputs.get(0).equals("");
        } catch (UpdateEnrollmentException e) {
            return false;
        }
    }
}
