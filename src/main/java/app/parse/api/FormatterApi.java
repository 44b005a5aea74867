package app.parse.api;

import app.parse.EditState;
import app.parse.FormatResult;

/**
 * A formatter of an input field's text (a mask, a number or a plain value).
 */
public interface FormatterApi {

    FormatResult applyEdit(EditState state);

    String lookupReplacement(String key);

    FormatterKind getKind();

    int getMaxLength();

    String getHint();

    void setRules(String rules);

    boolean isEditable();

    enum FormatterKind {
        NONE,
        ANY,
        SLOT,
        LITERAL,
        DECIMAL,
        TEXT,
        ALPHANUMERIC,
        PHONE,
        EMAIL,
        URL
    }
}
