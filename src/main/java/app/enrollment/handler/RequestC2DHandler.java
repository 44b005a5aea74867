/*
 * Evaluator that parses a RequestC2DVO from the first input and calls
 * LocationCodeManager.buildRecord with its enrollment data and nuabt field. It reparses the
 * result's string form as an SDKGeneralResponse. A zero code puts the message and the JSON of the
 * response data into outputs and returns 0, and each other path ends in a ResponseCode result.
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

import net.dorlevan.android.implementation.red_metro.model.inputs.RequestC2DVO;
import net.dorlevan.android.implementation.red_metro.model.responses.SDKGeneralResponse;

public class RequestC2DHandler implements Evaluator {
    public final Context context;

    public RequestC2DHandler(Context context) {
        this.context = context;
    }

    @Override
    public int getMin() {
        try {
            return Codes.REQUEST_C2D.getCode();
        } catch (RequestC2DException e) {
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
            RequestC2DVO requestC2DInput = JsonUtil.fromJson(input, RequestC2DVO.class);
            SDKGeneralResponse response = sendRequestC2D(requestC2DInput);
            // The message is written before the code check, so a failing call still reports it. If
            // sendRequestC2D yields null, the NullPointerException here is caught below as
            // UNKNOWN_ERROR.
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
            // Only a JSON syntax failure returns the ordinal; NO_RESPONSE, mapped codes and
            // UNKNOWN_ERROR fall through to result.getCode().
            return ResponseCode.Result.PARSE_ERROR.ordinal();
        } catch (Exception ignored) {
            result = ResponseCode.Result.UNKNOWN_ERROR;
        }

        return result.getCode();
    }

    public final SDKGeneralResponse sendRequestC2D(RequestC2DVO input) {
        try {
            return JsonUtil.fromJson(
                    new LocationCodeManager()
                            .buildRecord(
                                    context,
                                    input.toEnrollmentData(),
                                    input.nuabt
                            )
                            .toString(),
                    SDKGeneralResponse.class
            );
        } catch (RequestC2DException e) {
            return null;
        }
    }

    public final boolean hasInput(List<String> inputs) {
        try {
            return !inputs.get(0).equals("");
        } catch (RequestC2DException e) {
            return false;
        }
    }
}
