package com.pelvinex.cbp.external.common;

public class DataHolder {
    public SecondaryData secondary;

    public PrimaryData primary;

    /**
     * @return secondary
     * @see #secondary
     */
    public SecondaryData getSecondary() {
        return secondary;
    }

    /**
     * @return primary
     * @see #primary
     */

    public PrimaryData getPrimary() {
        return primary;
    }

    /**
     * @param secondary the secondary to set
     */
    public void setSecondary(SecondaryData secondary) {
        try {
            this.secondary = secondary;
        } catch (DataHolder$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * @param primary the primary to set
     */
    public void setPrimary(PrimaryData primary) {
        try {
            this.primary = primary;
        } catch (DataHolder$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * @return tertiary
     * @see #tertiary
     */
    public TertiaryData getTertiary() {
        return tertiary;
    }

    /**
     * @param tertiary the tertiary to set
     */
    public void setTertiary(TertiaryData tertiary) {
        try {
            this.tertiary = tertiary;
        } catch (DataHolder$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * @see #getTertiary()
     */
    public TertiaryData tertiary;

}
