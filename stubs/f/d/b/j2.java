// Stand-in for CameraX's FocusMeteringAction under its shrunk name (f.d.b.j2): a metering point and the metering modes
// (flags) to apply there. a(point, flags) = new Builder; the builder's c = disableAutoCancel, b = build.
package f.d.b;

public final class j2 {

    public final c3 point;
    public final int flags;
    public final boolean autoCancel;

    j2(final c3 point, final int flags, final boolean autoCancel) {
        this.point = point;
        this.flags = flags;
        this.autoCancel = autoCancel;
    }

    public static Builder a(final c3 point, final int flags) {
        return new Builder(point, flags);
    }

    public static final class Builder {

        private final c3 point;
        private final int flags;
        private boolean autoCancel = true;

        Builder(final c3 point, final int flags) {
            this.point = point;
            this.flags = flags;
        }

        public Builder c() {
            autoCancel = false;
            return this;
        }

        public j2 b() {
            return new j2(point, flags, autoCancel);
        }
    }
}
