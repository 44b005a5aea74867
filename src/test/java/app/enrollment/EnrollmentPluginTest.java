package app.enrollment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.api.ClientApi;
import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.json.Codes;
import app.json.ResponseCode;
import app.json.ResultField;
import app.pipeline.Evaluator;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Once the activity is ready, the plug-in registers the five enrolment handlers; a create request runs the key store path. */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentPluginTest {

    @Test
    public void theHandlersAreRegisteredAndACreateRequestRunsThroughTheKeyStore() {
        List<Evaluator> evaluators = new ArrayList<>();
        ClientApi api = (ClientApi) Proxy.newProxyInstance(ClientApi.class.getClassLoader(),
                new Class<?>[] {ClientApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setEvaluator")) evaluators.add((Evaluator) args[0]);
                    return null;
                });
        ServiceContainer.setInstance(new ServiceContainer.Builder().withClientApi(api).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new EnrollmentPlugin().onActivityReady(activity);

        List<Integer> codes = new ArrayList<>();
        for (Evaluator evaluator : evaluators) codes.add(evaluator.getMin());
        assertEquals(Arrays.asList(Codes.CREATE_ENROLLMENT.getCode(), Codes.UPDATE_ENROLLMENT.getCode(),
                Codes.CHANGE_PIN.getCode(), Codes.REQUEST_C2D.getCode(), Codes.GENERATE_C2D.getCode()), codes);

        Evaluator create = evaluators.get(0);
        AppContext page = new AppContext("code", 0);
        assertEquals(ResponseCode.Result.EMPTY_INPUT.getCode(), create.evaluate(page, Arrays.asList(""), outputs()));
        assertEquals(ResponseCode.Result.PARSE_ERROR.ordinal(), create.evaluate(page, Arrays.asList("{"), outputs()));
        // A whole request runs through LocationCodeManager into ReportBuilder, which checks it and derives the key
        // password; the digest's algorithm name is a hidden text (empty here), so the derivation stops there and the
        // handler answers with its error path.
        List<String> out = outputs();
        String request = "{\"operatorCode\":7,\"appCode\":3,\"pin\":\"1234\",\"uuid\":\"device-1\",\"names\":\"Ana\","
                + "\"lastNames\":\"Ruiz\",\"phoneNumber\":\"5550100\",\"email\":\"ana@example.org\",\"userId\":\"u1\"}";
        assertEquals(ResponseCode.Result.UNKNOWN_ERROR.ordinal(), create.evaluate(page, Arrays.asList(request), out));
        assertEquals("", out.get(ResultField.DATA.ordinal()));
    }

    private static List<String> outputs() {
        return new ArrayList<>(Arrays.asList("", "", "", ""));
    }
}
