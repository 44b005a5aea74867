/*
 * Maps a spacing code string to a fixed ratio.
 */
package app.config.tree;

public class Spacing {
    public final String value;

    public Spacing(String spacing) {
        this.value = spacing;
    }

    public double getSpacingRatio() {
        try {
            // "1", "2", "4" and "5" give 0.015, 0.02, 0.03 and 0.035. Any other string, "3"
            // included, gives 0.025.
            if (value.equals("1")) {
                return 0.015;
            } else if (value.equals("2")) {
                return 0.02;
            } else if (value.equals("4")) {
                return 0.03;
            } else if (value.equals("5")) {
                return 0.035;
            }
            return 0.025;
        }catch (SpacingException ignored){
            return 0d;
        }
    }
}
