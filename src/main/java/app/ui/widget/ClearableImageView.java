package app.ui.widget;

import app.ui.component.ComponentBase;

/**
 * The image view of an image component whose mode makes it clearable: when the component lets its
 * listeners go, the view drops its images.
 */
public class ClearableImageView extends ImageComponent {

    public ClearableImageView(ComponentBase host) {
        super(host);
    }

    public void clear() {
        setImage(null);
        setImagePressed(null);
        reset();
    }
}
