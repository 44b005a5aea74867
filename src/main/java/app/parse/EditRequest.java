package app.parse;

public class EditRequest {
    public String rawText;
    public String text;

    public int cursor;
    public boolean editing;

    public EditRequest(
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
