/*
 * Mutable input to FormatterApi.applyEdit: the field's raw and shown text, the cursor index, and
 * whether an edit is in progress.
 */
package app.parse;

public class EditState {
    public String rawText;
    public String text;

    public int cursor;
    public boolean editing;

    public EditState(
            String rawText,
            String text,
            int cursor,
            boolean editing
    ) {
        this.rawText = rawText;
        this.text = text;
        this.cursor = cursor;
        this.editing = editing;


    }
}
