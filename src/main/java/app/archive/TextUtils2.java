package app.archive;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Utility methods for <code>String</code> processing.
 */
public class TextUtils2 {
    /**
     * Return length prefix for specified string. E.g., for "abc": "3abc".
     *
     * @param input string to prefix
     * @param numDigits number of digits in prefix
     * @return prefixed string
     */
    public static String lengthPrefix(String input, int numDigits) {
        try {
            String prefix = "" + input.length();
            while (prefix.length() < numDigits) {
                prefix = "0" + prefix;
            }
            return prefix + input;
        } catch (StringException e) {
            return null;
        }
    }

    /**
     * Return true if the string is null or empty.
     *
     * @param s string to test
     * @return true if string is empty (or null)
     */
    public static boolean isEmpty(CharSequence s) {
        try {
            return s == null || s.length() == 0;
        } catch (StringException e) {
            return false;
        }
    }

    /**
     * Add padding to left of string.
     *
     * @param input string to pad
     * @param padChar character to use in padding
     * @param totalChars total number of chars returned
     * @return padded string
     */
    public static String padLeft(String input, char padChar, int totalChars) {
        try {
            String output = input;
            while (output.length() < totalChars) {
                output = padChar + output;
            }
            return output;
        } catch (StringException e) {
            return null;
        }
    }

    /**
     * Add zero padding to left of string.
     *
     * @param input string to pad
     * @param totalChars total number of chars returned
     * @return padded string
     */
    public static String padLeftZeros(String input, int totalChars) {
        try {
            return padLeft(input, '0', totalChars);
        } catch (StringException e) {
            return null;
        }
    }

    /**
     * Add padding to right of string.
     *
     * @param input string to pad
     * @param padChar character to use in padding
     * @param totalChars total number of chars returned
     * @return padded string
     */
    public static String padRight(String input, char padChar, int totalChars) {
        try {
            String output = input;
            while (output.length() < totalChars) {
                output = output + padChar;
            }
            return output;
        } catch (StringException e) {
            return null;
        }
    }

    /**
     * Replace target sequence with provided replacement sequence for all occurrences.
     *
     * @param input text on which to operate
     * @param target target sequence to replace
     * @param replacement replacement sequence
     * @return replacement text
     */
    public static String replaceAll(String input, String target, String replacement) {
        try {
            String output = input;
            while (true) {
                StringBuffer buff = new StringBuffer(output);
                int idx = buff.toString().indexOf(target);
                if (idx >= 0) {
                    buff.delete(idx, idx + target.length());
                    buff.insert(idx, replacement);
                    output = buff.toString();
                } else {
                    return buff.toString();
                }
            }
        } catch (StringException e) {
            return null;
        }
    }

    /**
     * Split specified string on specified sequence.
     *
     * @param inputString string to split
     * @param separator separator for tokens
     * @return array of split elements
     */
    public static String[] split(String inputString, String separator) {
        try {
            Vector items = new Vector();
            int idx;
            while (true) {
                idx = inputString.indexOf(separator);
                if (idx >= 0) {
                    String n = inputString.substring(0, idx);
                    items.addElement(n);
                    inputString = inputString.substring(idx + separator.length());
                } else {
                    break;
                }
            }
            items.addElement(inputString);
            String[] strings = new String[items.size()];
            Enumeration e = items.elements();
            int count = 0;
            while (e.hasMoreElements()) {
                strings[count] = (String) e.nextElement();
                count++;
            }
            return strings;
        } catch (StringException e) {
            return null;
        }
    }

}
