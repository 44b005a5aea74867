/*
 * Stateless ViewTag held as one eagerly built instance that getInstance returns.
 */
package m0.b.y0.z2.singletons;

import app.views.tags.ViewTag;

public class InstanceProvider
implements ViewTag {
    public static final InstanceProvider instance;

    static {
        instance = new InstanceProvider();
    }

    public InstanceProvider() {
    }

    public static InstanceProvider getInstance() {
        return instance;
    }
}
