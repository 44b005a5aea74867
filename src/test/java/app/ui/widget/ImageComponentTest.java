package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.View;

import app.model.Node;

import java.util.List;
import java.util.Map;

import net.dorlevan.becl.prod.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 of issue 5: the image widget of an image component, sized from the component's resource size. Its attribute
 * names are hidden (""), so the one attribute under "" is the mode, the width and the height; the component then
 * stops at its border, whose default colour is a hidden string (Color.parseColor("")).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageComponentTest {

    @Test
    public void theImageKeepsItsResourcesRatioWithinTheSpaceGiven() {
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        app.ui.component.ImageComponent component = new app.ui.component.ImageComponent(activity);
        component.setComponent(new ConfigurationVisualComponentVTImage(new Node("logo", Map.of("", "40"), "", List.of(), List.of())));
        try {
            component.applyContext(null);
            fail("the default border colour is hidden");
        } catch (StringIndexOutOfBoundsException expected) {
            // Color.parseColor of the hidden default border colour
        }
        ImageComponent image = (ImageComponent) component.getView();
        assertEquals(40, image.getResourceWidth());

        image.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        assertEquals(200, image.getMeasuredWidth());
        assertEquals(200, image.getMeasuredHeight());
    }
}
