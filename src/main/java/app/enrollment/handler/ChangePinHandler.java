/*
 * Evaluator that parses a ChangePinVO from the first input as JSON and passes its enrollment data
 * and new PIN to LocationCodeManager.changePassword. It then reparses that result's string form as
 * an SDKChangePinResponse. The response message goes into the MESSAGE output slot, and the
 * response code decides the return value.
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

import net.dorlevan.android.implementation.red_metro.model.inputs.ChangePinVO;
import net.dorlevan.android.implementation.red_metro.model.responses.SDKChangePinResponse;

public class ChangePinHandler implements Evaluator {
    /**
     * Used by sendChangePin; inside evaluate the AppContext parameter, also named context, hides
     * this field and is itself unused.
     */
    public final Context context;

    public ChangePinHandler(Context context) {
        this.context = context;
    }

    @Override
    public int getMin() {
        try {
            return Codes.CHANGE_PIN.getCode();
        } catch (HandlerBaseException e) {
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
        // Index 0 is read before hasInput runs and outside the try, so an empty inputs list throws
        // IndexOutOfBoundsException instead of yielding EMPTY_INPUT.
        String input = inputs.get(0);

        if (hasInput(inputs)) {
            try {
                ChangePinVO changePinInput = JsonUtil.fromJson(input, ChangePinVO.class);
                SDKChangePinResponse response = sendChangePin(changePinInput);
                // If sendChangePin returns null, this line throws NullPointerException and the
                // generic catch turns it into UNKNOWN_ERROR. outputs must already hold the MESSAGE
                // slot, because set never grows a list.
                outputs.set(ResultField.MESSAGE.ordinal(), response.message);

                if (response.code == null) {
                    return ResponseCode.Result.NO_RESPONSE.getCode();
                } else {
                    if (response.code != 0) {
                        // Non-zero codes go through ResponseCode.fromCode and are returned as the
                        // enum ordinal, as are parse, unknown and empty-input failures. Only
                        // NO_RESPONSE is returned through getCode.
                        result = ResponseCode.fromCode(response.code);
                    } else {
                        return 0;
                    }
                }
            } catch (JsonSyntaxException e) {
                result = ResponseCode.Result.PARSE_ERROR;
            } catch (Exception ignored) {
                result = ResponseCode.Result.UNKNOWN_ERROR;
            }
        } else {
            result = ResponseCode.Result.EMPTY_INPUT;
        }

        return result.ordinal();
    }

    public final SDKChangePinResponse sendChangePin(ChangePinVO input) {
        try {
            return JsonUtil.fromJson(
                    new LocationCodeManager()
                            .changePassword(
                                    context,
                                    input.toEnrollmentData(),
                                    input.newPin
                            )
                            .toString(),
                    SDKChangePinResponse.class
            );
        } catch (HandlerBaseException e) {
            return null;
        }
    }

    public final boolean hasInput(List<String> inputs) {
        try {
            return !inputs.get(0).equals("");
        } catch (HandlerBaseException e) {
            return false;
        }

    }
}
