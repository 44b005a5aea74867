/*
 * Converts operator text into the integer codes that the value classes switch on. BooleanValue,
 * DoubleValue and StringValue extend this class and call operatorCode at the start of apply, so
 * none of them accepts an operator string that is not recognized here. Recognition takes two
 * steps: the string's hashCode, confirmed by equals, picks an index, and a second switch maps that
 * index to a code. A null, empty or unknown operator raises EvalException, which leaves through
 * sneakyThrow even though no throws clause declares it.
 */
package app.expr.ops;

import app.expr.error.EvalException;
import app.strings.StringHelper;
import cipher.StringTableA;
import cipher.StringTableG;
import cipher.StringTableJ;
import cipher.StringTableM;
import codec.StringTableGA;
import encoding.NumberDecoder;
import encoding.StringDecoderB;

/**
 * Declares Value but implements only operatorCode, leaving getKind, getValue and apply to the
 * subclasses.
 */
public abstract class OperatorBase implements Value {
    /**
     * Переводит тип операции из формата строкового в целочисленный
     *
     * @param operator строковое обозначение оператора
     * @return целочисленный код оператора
     */
    public int operatorCode(String operator) {
        // The outer try turns any throwable into an undeclared throw, while the inner try only
        // intercepts OperandException.
        try {
            try {
                // Null is tested before length so the length call never sees a null operator; both
                // cases throw EvalException with the operator appended, which shows as "null" for
                // a null operator.
                if (operator == null || operator.length() == 0) {
                    int seed = NumberDecoder.seed();
                    throw new EvalException(NumberDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 2, 56), 2) + operator);
                }
                // Сначала строка сопоставляется с индексом, затем индекс - с кодом оператора
                int index;
                // Each branch confirms the hash match with equals, because different strings can
                // share a hash; a failed check or an unlisted hash leaves index at -1.
                switch (operator.hashCode()) {
                    case 33:
                        if (operator.equals("")) {
                            index = 15;
                            break;
                        }
                        index = -1;
                        break;
                    case 37:
                        if (operator.equals("")) {
                            index = 11;
                            break;
                        }
                        index = -1;
                        break;
                    case 42:
                        if (operator.equals("")) {
                            index = 9;
                            break;
                        }
                        index = -1;
                        break;
                    case 43:
                        if (operator.equals("")) {
                            index = 7;
                            break;
                        }
                        index = -1;
                        break;
                    case 45:
                        if (operator.equals("")) {
                            index = 8;
                            break;
                        }
                        index = -1;
                        break;
                    case 47:
                        if (operator.equals("")) {
                            index = 10;
                            break;
                        }
                        index = -1;
                        break;
                    case 60:
                        if (operator.equals("")) {
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    case 62:
                        if (operator.equals("")) {
                            index = 0;
                            break;
                        }
                        index = -1;
                        break;
                    case 94:
                        if (operator.equals("")) {
                            index = 12;
                            break;
                        }
                        index = -1;
                        break;
                    // Two-character operators are compared with a string built at run time by
                    // NumberDecoder.decode rather than with a literal.
                    case 1084: {
                        int seed = NumberDecoder.seed();
                        if (operator.equals(NumberDecoder.decode(seed * 3 % seed != 0
                                ? StringTableJ.decode("", 57, 25) : "", 3))) {
                            index = 4;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    case 1216: {
                        int seed = NumberDecoder.seed();
                        if (operator.equals(NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 59, 96), 3))) {
                            index = 13;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    case 1239: {
                        int seed = NumberDecoder.seed();
                        if (operator.equals(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableA.decode(88, 77, ""), 2))) {
                            index = 6;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    case 1921: {
                        int seed = NumberDecoder.seed();
                        if (operator.equals(NumberDecoder.decode(seed * 4 % seed == 0 ? "" : StringTableM.decode(15, 72, ""), 2))) {
                            index = 3;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    case 1952: {
                        int seed = NumberDecoder.seed();
                        if (operator.equals(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableGA.decode(111, ""), 1))) {
                            index = 5;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    case 1983: {
                        int seed = NumberDecoder.seed();
                        if (operator.equals(NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringHelper.transform("", 61), 3))) {
                            index = 1;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    case 3968: {
                        int seed = NumberDecoder.seed();
                        if (operator.equals(NumberDecoder.decode(seed * 2 % seed != 0 ? StringTableJ.decode("", 121, 18) : "", 3))) {
                            index = 14;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    default:
                        index = -1;
                        break;
                }
                // Indices 0 to 3 give codes 2 to 5, index 4 gives 7, index 5 gives 6, index 6
                // gives 15, indices 7 to 12 give 9 to 14 and indices 13 to 15 give 18 to 20. Codes
                // 2 to 7 are the comparisons used by DoubleValue and StringValue, 9 to 14 are
                // DoubleValue arithmetic, 15 is StringValue containment and 18 to 20 are
                // BooleanValue's logical operators.
                switch (index) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 4;
                    case 3:
                        return 5;
                    case 4:
                        // The order is not sequential here: index 4 maps to 7, which every value
                        // class treats as not equal, and index 5 maps to 6, which they treat as
                        // equal.
                        return 7;
                    case 5:
                        return 6;
                    case 6:
                        // Code 15 is handled only by StringValue, as a case-insensitive substring
                        // test.
                        return 15;
                    case 7:
                        return 9;
                    case 8:
                        return 10;
                    case 9:
                        return 11;
                    case 10:
                        return 12;
                    case 11:
                        return 13;
                    case 12:
                        return 14;
                    case 13:
                        return 18;
                    case 14:
                        return 19;
                    case 15:
                        return 20;
                    // An index of -1 lands here, and the operator string is appended to the
                    // EvalException message.
                    default: {
                        int seed = NumberDecoder.seed();
                        throw new EvalException(NumberDecoder.decode(seed * 2 % seed != 0 ? StringTableG.decode(89, 53, "") : "", 1) + operator);
                    }
                }
            } catch (OperandException e) {
                // A caught OperandException yields 0, a code that BooleanValue, DoubleValue and
                // StringValue have no case for, so their apply then throws its own EvalException.
                return 0;
            }
        } catch (Throwable t) {
            // EvalException is checked and operatorCode declares none, so it is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /** Пробрасывает проверяемое исключение без объявления в throws */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; returning
        // RuntimeException lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
