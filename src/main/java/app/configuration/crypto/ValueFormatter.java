package app.configuration.crypto;

import app.archive.Base642;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import decoding.StringDecoderE;
import stringtables.StringTableM;

public class ValueFormatter {
    public static String formatMonthYear(String txt) {
        try {
            if (txt == null || txt.length() != 8)
                return txt;
            Integer year = Integer.parseInt(txt.substring(0, 4));
            Integer month = Integer.parseInt(txt.substring(4, 6));
            if (month <= 0 || month > 12)
                return txt;
            Integer day = Integer.parseInt(txt.substring(6, 8));
            if (day <= 0 || day > 31)
                return txt;
            txt = padLeft(month.toString(), 2, '0') + "" + padLeft(year.toString(), 4, '0');
            return txt;
        }
        catch (Exception e) {
            return txt;
        }
    }

    public static String padLeft(String txt, int len, char padding) {
        try {
            String res = "";
            for (int i = 0; i < len - txt.length(); i++)
                res += "";
            res += txt;
            return res;
        }
        catch (EncodingException e) {
            return null;
        }
    }

    public static String formatDateTime(String txt) {
        try {
            if (txt == null || txt.length() != 14)
                return txt;
            String date = formatDayMonthYear(txt.substring(0, 8));
            if (txt.substring(0, 8).equals(date))
                return txt;
            String time = formatTime(txt.substring(8, 14));
            if (txt.substring(8, 14).equals(time))
                return txt;
            txt = date + " " + time;
            return txt;
        }
        catch (Exception e) {
            return txt;
        }
    }

    public static String formatTime(String txt) {
        try {
            if (txt != null && txt.length() == 6) {
                Integer hour = Integer.parseInt(txt.substring(0, 2));
                Integer minute = Integer.parseInt(txt.substring(2, 4));
                Integer second = Integer.parseInt(txt.substring(4, 6));
                if (hour >= 0 && hour <= 23 && minute >= 0 && minute <= 59 && second >= 0 && second <= 59)
                    txt = padLeft(hour.toString(), 2, '0') + "" + padLeft(minute.toString(), 2, '0') + "" +
                            padLeft(second.toString(), 2, '0');
            }
            return txt;
        }
        catch (Exception e) {
            return txt;
        }
    }

    public static String formatSignedAmount(String txt) {
        try {
            if (txt == null || txt.length() < 3)
                return txt;
            int numDecimals = Integer.parseInt(txt.substring(0, 1));
            char signum = txt.charAt(1);
            if (signum != '+' && signum != '-')
                return txt;
            String digits = txt.substring(2, txt.length());
            // Only digits are accepted after the sign
            Long.parseLong(digits);
            String str = (signum == '-' ? "" : "") + digits.substring(0, digits.length() - numDecimals) +
                    (numDecimals > 0 ? Preferences.instance().formatSettings().thousandsSeparator() 
                    : "") + digits.substring(digits.length() - numDecimals, digits.length());
            return str;
        }
        catch (Exception e) {
            return txt;
        }
    }

    public static String localizeDecimal(String txt) {
        try {
            txt = ValueFormatter.formatSignedAmount(txt)
                  .replace('.', Preferences.instance().formatSettings().thousandsSeparator().charAt(0));
            return txt;
        }
        catch (Exception e) {
            return txt;
        }
    }

    public static String formatScaledAmount(String value) {
        try {
            if (value == null || value.length() == 0)
                return value;
            Integer numDecimals = Integer.parseInt(value.substring(0, 1));
            String digits = value.substring(1, value.length());
            Long.parseLong(digits);
            if (numDecimals >= digits.length())
                return value;
            String str = digits.substring(0, digits.length() - numDecimals) +
                (numDecimals > 0 ? Preferences.instance().formatSettings().thousandsSeparator() : "") +
                digits.substring(digits.length() - numDecimals, digits.length());
            return str;
        }
        catch (Exception e) {
            return value;
        }
    }

    public static String applyFormat(String str, String formatType) {
        if (formatType.equals(""))
            return str;
        else if (formatType.equals("")) {
            if (str.length() != 8)
                return "";
            StringBuffer dateStr = new StringBuffer(8);
            dateStr = dateStr.append(str.substring(6, 8));
            dateStr = dateStr.append("");
            dateStr = dateStr.append(str.substring(4, 6));
            dateStr = dateStr.append("");
            dateStr = dateStr.append(str.substring(0, 4));
            return dateStr.toString();
        }
        else if (formatType.equals("")) {
            if (str.length() < 3)
                return "";
            int numDec;
            try {
                numDec = Integer.parseInt(str.substring(0, 1));
            }
            catch (NumberFormatException e) {
                return "";
            }
            String negative = str.substring(1, 2);
            StringBuffer decimalStr = new StringBuffer(str.substring(2, str.length()));
            if (decimalStr.length() < numDec)
                return "";
            if (decimalStr.length() == numDec)
                decimalStr.insert(0, "");
            if (numDec > 0)
                decimalStr.insert(decimalStr.length() - numDec, Preferences.instance().formatSettings().decimalSeparator());
            for (; 
                decimalStr.charAt(0) == '0' && decimalStr.length() > 1 &&
                 !(decimalStr.charAt(1) == Preferences.instance().formatSettings().decimalSeparator().charAt(0)); ) {
                decimalStr.deleteCharAt(0);
            }
            int i = (decimalStr.length() - numDec) - 1;
            if (numDec > 0)
                i--;
            int j = 0;
            for (; i > 0; i--) {
                if (j >= 2) {
                    decimalStr.insert(i, Preferences.instance().formatSettings().thousandsSeparator());
                    j = 0;
                    continue;
                }
                j++;
            }
            if (negative.equals(""))
                decimalStr.insert(0, "");
            return decimalStr.toString();
        }
        else if (formatType.equals("")) {
            return formatSignedAmount(str);
        }
        else if (formatType.equals("")) {
            return localizeDecimal(str);
        }
        else if (formatType.equals("")) {
            return formatScaledAmount(str);
        }
        else if (formatType.equals("")) {
            return formatTime(str);
        }
        else if (formatType.equals("")) {
            return formatDateTime(str);
        }
        else if (formatType.equals("")) {
            return formatMonthYear(str);
        }
        else if (!formatType.equals("")) {
            int r1 = StringDecoderE.nextRandom();
            if (!formatType.equals(StringDecoderE.decode(2, r1 * 3 % r1 != 0 ? StringDecoderE.decode(66, "") : ""))) {
                int r2 = StringDecoderE.nextRandom();
                if (formatType.equals(StringDecoderE.decode(5, r2 * 5 % r2 == 0 ? "" : StringTableM.decode(99, 77, "")))) {
                    try {
                        return Preferences.instance().convertValue(str);
                    }
                    catch (Exception e) {
                        return null;
                    }
                }
                int r3 = StringDecoderE.nextRandom();
                if (formatType.equals(StringDecoderE.decode(2, r3 * 4 % r3 != 0 ? StringDecoderE.decode(97, "") : ""))) {
                    String encoded;
                    try {
                        byte[] bytes = ServiceRegistry.instance().toBytes(str);
                        if (bytes == null)
                            return null;
                        encoded = Base642.encode(bytes);
                    }
                    catch (Exception e) {
                        return null;
                    }
                    if (encoded == null)
                        return null;
                    return encoded;
                }
                return str;
            }
        }
        // Remaining format types go through the text conversion
        try {
            return Preferences.instance().convertText(str);
        }
        catch (Exception e) {
            return null;
        }
    }

    public static String formatDayMonthYear(String txt) {
        try {
            if (txt == null || txt.length() != 8)
                return txt;
            Integer year = Integer.parseInt(txt.substring(0, 4));
            Integer month = Integer.parseInt(txt.substring(4, 6));
            Integer day = Integer.parseInt(txt.substring(6, 8));
            if (month <= 0 || month > 12)
                return txt;
            if (day <= 0 || day > 31)
                return txt;
            txt = padLeft(day.toString(), 2, '0') + "" + padLeft(month.toString(), 2, '0') + "" +
                    padLeft(year.toString(), 4, '0');
            return txt;
        }
        catch (Exception e) {
            return txt;
        }
    }
}
