/*
 * Evaluator that parses a CreateEnrollmentVO from the first input and sends its enrollment and
 * user data through LocationCodeManager.renewCode. It reparses the result's string form as an
 * SDKGeneralResponse. On code 0 it writes the message, plus the response data serialized back to
 * JSON, into the output slots and returns 0. Other codes, a missing code and empty input each
 * return a ResponseCode value.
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

import net.dorlevan.android.implementation.red_metro.model.inputs.CreateEnrollmentVO;
import net.dorlevan.android.implementation.red_metro.model.responses.SDKGeneralResponse;

public class CreateEnrollmentHandler implements Evaluator {
    public final Context context;

    public CreateEnrollmentHandler(Context context) {
        this.context = context;
    }

    @Override
    public int getMin() {
        try {
            return Codes.CREATE_ENROLLMENT.getCode();
        } catch (CreateEnrollmentException e) {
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
        if (hasInput(inputs)) {
            String input = inputs.get(0);
            try {
                CreateEnrollmentVO createEnrollmentInput = JsonUtil.fromJson(input, CreateEnrollmentVO.class);
                SDKGeneralResponse response = sendCreateEnrollment(createEnrollmentInput);
                // The message is written before the code is checked, so failed calls still leave
                // the returned message in outputs. A null response throws here and ends as
                // UNKNOWN_ERROR.
                outputs.set(ResultField.MESSAGE.ordinal(), response.message);

                if (response.code == null) {
                    return ResponseCode.Result.NO_RESPONSE.getCode();
                } else {
                    if (response.code != 0) {
                        // A non-zero code skips the DATA slot, so that output keeps whatever value
                        // it held before.
                        return ResponseCode.fromCode(response.code).getCode();
                    } else {
                        outputs.set(ResultField.DATA.ordinal(), JsonUtil.toJson(response.data));
                        return 0;
                    }
                }
            } catch (JsonSyntaxException e) {
                // These two failure paths return the enum ordinal, while the branches above return
                // getCode.
                result = ResponseCode.Result.PARSE_ERROR;
            } catch (Exception ignored) {
                result = ResponseCode.Result.UNKNOWN_ERROR;
            }
        } else {
            return ResponseCode.Result.EMPTY_INPUT.getCode();
        }

        return result.ordinal();
    }

    public final SDKGeneralResponse sendCreateEnrollment(CreateEnrollmentVO createEnrollmentInput) {
        try {
            return JsonUtil.fromJson(
                    new LocationCodeManager()
                            .renewCode(
                                    context,
                                    createEnrollmentInput.toEnrollmentData(),
                                    createEnrollmentInput.toUserData()
                            )
                            .toString(),
                    SDKGeneralResponse.class
            );
        } catch (CreateEnrollmentException e) {
            return null;
        }
    }

    public final boolean hasInput(List<String> inputs) {
        try {
            return !inputs.get(0).equals("");
        } catch (CreateEnrollmentException e) {
            return false;
        }
    }
}
