package regex.matching;

import java.util.regex.Pattern;

/**
 * Tells whether a whole text matches a regular expression.
 */
public class PatternMatcher {
    private final Pattern pattern;

    public PatternMatcher(String regex) {
        pattern = Pattern.compile(regex);
    }

    public boolean matches(String text) {
        return pattern.matcher(text).matches();
    }
}
