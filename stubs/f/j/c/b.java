// Stand-in for androidx.core's ColorUtils under a shrunk name (com.pelvinex.ColorUtils calls it):
// c = calculateContrast, handed on to the served androidx.core class.
package f.j.c;

import androidx.core.graphics.ColorUtils;

public final class b {

    private b() {
    }

    public static double c(int foreground, int background) {
        return ColorUtils.calculateContrast(foreground, background);
    }
}
