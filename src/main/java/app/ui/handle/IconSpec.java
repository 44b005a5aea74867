/*
 * Immutable description of one icon: a file path, an optional tint color and an optional hint
 * label, where a null or empty string counts as absent.
 */
package app.ui.handle;

public class IconSpec {

    public final String path;
    public final Integer color;
    public final String label;

    /**
     * The label stays null here, so hasLabel returns false and a tap on the icon shows no hint.
     */
    public IconSpec(String path, Integer color) {
        this(path, color, null);
    }

    public IconSpec(String path, Integer color, String label) {
        this.path = path;
        this.color = color;
        this.label = label;
    }

    /**
     * A null color means no tint, so IconHandle.applyTint leaves the drawable as loaded.
     */
    public boolean hasColor() {
        try {
            return color != null;
        } catch (BoundsException ignored) {
            return false;
        }
    }

    public boolean hasSource() {
        try {
            return path != null && !path.isEmpty();
        } catch (BoundsException ignored) {
            return false;
        }
    }

    public boolean hasLabel() {
        try {
            return label != null && !label.isEmpty();
        } catch (BoundsException ignored) {
            return false;
        }
    }
}
