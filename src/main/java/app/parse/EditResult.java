package app.parse;

public class EditResult {
    public String sanitizedText;
    public String formattedText;
    public int cursorPosition;
    public boolean valid;
    public boolean full;
    public boolean zero;
}
