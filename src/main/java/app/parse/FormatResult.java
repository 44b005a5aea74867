/*
 * Mutable output of a formatter edit: the texts, the cursor, and the validity, full and zero
 * flags.
 */
package app.parse;

public class FormatResult {
    public String sanitizedText;
    public String formattedText;
    public int cursorPosition;
    public boolean valid;
    public boolean full;
    public boolean zero;
}
