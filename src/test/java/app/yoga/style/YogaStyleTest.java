package app.yoga.style;

import static org.junit.Assert.assertEquals;

import app.model.Node;
import app.ui.component.ComponentHolder;

import com.facebook.yoga.YogaProps;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.dorlevan.becl.prod.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5 of issue 5: a component's size and padding attributes set on its yoga node's style, as
 * YogaNodeStyles.bindNode applies them. Yoga's own node needs its native library, which does not run on this host, so
 * the node's style (YogaProps) is one that records what it is set to. The attribute names are hidden (""), and the
 * unit's sign too: every size reads as a percentage.
 */
@RunWith(RobolectricTestRunner.class)
public class YogaStyleTest {

    private static List<String> styleOf(Map<String, String> attributes) {
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        ComponentHolder component = new ComponentHolder(activity, (context, resolver) -> null);
        component.setComponent(new ConfigurationVisualComponent(new Node("box", attributes, "", List.of(), List.of())));
        List<String> calls = new ArrayList<>();
        YogaProps style = (YogaProps) Proxy.newProxyInstance(YogaProps.class.getClassLoader(), new Class<?>[] {YogaProps.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
        SizeApplier.INSTANCE.applyWidth(component, style);
        PaddingApplier.INSTANCE.applyPaddings(component, style);
        return calls;
    }

    @Test
    public void aGivenSizeSetsTheWidthAndEachPaddingAndNoneLeavesThePaddingAtZero() {
        assertEquals(List.of("setWidthPercent[40.0]", "setPaddingPercent[TOP, 40.0]", "setPaddingPercent[BOTTOM, 40.0]",
                "setPaddingPercent[LEFT, 40.0]", "setPaddingPercent[RIGHT, 40.0]"), styleOf(Map.of("", "40")));
        assertEquals(List.of("setPadding[TOP, 0.0]", "setPadding[BOTTOM, 0.0]", "setPadding[LEFT, 0.0]",
                "setPadding[RIGHT, 0.0]"), styleOf(Map.of()));
    }
}
