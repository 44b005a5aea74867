package com.pelvinex;

import android.content.Context;

import f.j.c.b;

/**
 * Color helper class.
 */
public class ColorUtils {

    /**
     * Return a contrasting color.
     *
     * @param context application context
     * @param previewBackgroundColor color to calculate contrast from
     * @return returns the contrasting color
     */
    public static int contrastColorForBackgroundColor(Context context, int previewBackgroundColor) {
        int contrastColor = 0;
        try {
            int white = context.getResources().getColor(android.R.color.white);
            double whiteColorContrastRatio = b.c(white, previewBackgroundColor);
            int blue = context.getResources().getColor(R.color.dark_blue);
            double blueColorContrastRatio = b.c(blue, previewBackgroundColor);

            if(whiteColorContrastRatio > blueColorContrastRatio) {
                contrastColor = white;
            } else {
                contrastColor = blue;
            }
        } catch (ColorUtilsException e) {
        }
        return contrastColor;
    }

    /**
     * Return true if a valid color ratio, false otherwise.
     *
     * @param context application context
     * @param previewBackgroundColor color to calculate contrast from
     * @return valid contrast color or not
     */
    public static boolean isValidColorRatio(Context context, int previewBackgroundColor) {
        boolean isValidContrast = false;

        try {
            int white = context.getResources().getColor(android.R.color.white);
            double whiteColorContrastRatio = b.c(white, previewBackgroundColor);
            if(whiteColorContrastRatio > 3.0D) {
                isValidContrast = true;
            } else {
                int blue = context.getResources().getColor(R.color.dark_blue);
                double blueColorContrastRatio = b.c(blue, previewBackgroundColor);
                if(blueColorContrastRatio > 3.0D) {
                    isValidContrast = true;
                }
            }

        } catch (ColorUtilsException e) {
        }
        return isValidContrast;
    }

}
