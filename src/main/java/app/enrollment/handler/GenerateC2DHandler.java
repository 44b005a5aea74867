package app.enrollment.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;

import java.util.List;

import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.api.StorageApi;
import app.client.LocationCodeManager;
import app.client.SharedInstance;
import app.json.Codes;
import app.json.JsonUtil;
import app.json.ResponseCode;
import app.json.ResultField;
import app.pipeline.Evaluator;
import app.strings.StringHelper;

import altcodec.SeededStringDecoder;

import keycodec.SingleKeyDecoder;

import textcodec.SeededKeyDecoder;

import net.dorlevan.android.implementation.red_metro.model.inputs.GenerateC2DVO;
import net.dorlevan.android.implementation.red_metro.model.responses.SDKGenC2DResponse;

public class GenerateC2DHandler implements Evaluator {
    public final Context context;

    public GenerateC2DHandler(Context context) {
        this.context = context;
    }

    @Override
    public int getMin() {
        try {
            return Codes.GENERATE_C2D.getCode();
        } catch (GenerateC2DException e) {
            return 0;
        }
    }

    @Override
    public int getMax() {
        return 595;
    }

    @Override
    public int evaluate(AppContext context, List<String> inputs, List<String> outputs) {
        if (!hasRequiredInputs(inputs)) {
            return ResponseCode.Result.EMPTY_INPUT.getCode();
        }

        String input = inputs.get(0);
        String statusInput = inputs.get(1);
        String filename = inputs.get(2);

        try {
            int status = Integer.parseInt(statusInput);
            String filePathToUse = getOrDefaultValue(filename);

            GenerateC2DVO generateC2DInput = JsonUtil.fromJson(input, GenerateC2DVO.class);
            SharedInstance.getInstance().onStatus(status);
            SDKGenC2DResponse response = sendGenerateC2D(generateC2DInput);
            outputs.set(ResultField.MESSAGE.ordinal(), response.message);

            if (response.code == null) {
                return ResponseCode.Result.NO_RESPONSE.getCode();
            } else {
                if (response.code != 0) {
                    return ResponseCode.fromCode(response.code).getCode();
                } else {
                    saveBitmap(response.data, filePathToUse);
                    return 0;
                }
            }

        } catch (NumberFormatException e) {
            return ResponseCode.Result.EMPTY_INPUT.getCode();
        } catch (JsonSyntaxException e) {
            return ResponseCode.Result.PARSE_ERROR.ordinal();
        } catch (Exception ignored) {
            return ResponseCode.Result.UNKNOWN_ERROR.getCode();
        }
    }

    public final SDKGenC2DResponse sendGenerateC2D(GenerateC2DVO input) {
        try {
            return JsonUtil.fromJson(
                    new LocationCodeManager()
                            .buildLocationQr(
                                    context,
                                    input.toEnrollmentData(),
                                    input.frameSC,
                                    input.dtUTCServer
                            )
                            .toString(),
                    SDKGenC2DResponse.class
            );
        } catch (GenerateC2DException e) {
            return null;
        }
    }

    public final boolean hasRequiredInputs(List<String> inputs) {
        try {
            return !inputs.get(0).equals("") && !inputs.get(1).equals("");
        } catch (GenerateC2DException e) {
            return false;
        }
    }

    public final String getOrDefaultValue(String filename) {
        try {
            int seed = SeededStringDecoder.seed();
            String defaultValue = SeededStringDecoder.decode(seed * 2 % seed == 0 ? "j=qJsN`r~z"
                    : StringHelper.transform("mnd}b\u007fdq|ohk", 9), 2, 6);

            return filename.equals("") ? defaultValue : filename;
        } catch (GenerateC2DException e) {
            return null;
        }
    }

    public final void saveBitmap(String data, String filename) {
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            StorageApi storage = ServiceContainer.getStorage();
            int seed = SeededKeyDecoder.seed();

            String encoded;

            if (seed * 3 % seed != 0) {
                encoded = SingleKeyDecoder.decode(45, "Ihsa\u000f%',5#]xjkm,33");
            } else {
                encoded = "i#3aq";
            }
            storage.saveBitmapCompressed(
                    filename,
                    image,
                    SeededKeyDecoder.decode(95, 3, encoded),
                    Bitmap.CompressFormat.JPEG,
                    100
            );
        } catch (GenerateC2DException ignored) {
        }

    }
}
