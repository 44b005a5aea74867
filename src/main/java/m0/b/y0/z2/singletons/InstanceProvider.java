package m0.b.y0.z2.singletons;

import app.views.tags.ViewTag;

public class InstanceProvider
implements ViewTag {
    public static final ViewTag instance;

    static {
        instance = new InstanceProvider();
    }

    public InstanceProvider() {
    }

    public static ViewTag getInstance() {
        return instance;
    }
}
