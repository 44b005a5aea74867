/*
 * Wraps a boolean as an expression value and applies logical and equality operators to it. apply
 * turns the operator text into a numeric code through OperatorBase.operatorCode, reads the other
 * operand as a Boolean and returns a new BooleanValue. Because the field is final, an instance
 * never changes after it is built. Codes without a case here raise EvalException, which leaves
 * apply unchecked through sneakyThrow. getKind reports 2, the Boolean kind code documented on
 * Value.
 */
package app.expr.ops;

import app.expr.error.EvalException;
import app.strings.StringHelper;
import cipher.StringDecoder;
import cipher.StringTableA;
import cipher.StringTableG;
import cipher.StringTableJ;
import encoding.StringDecoderB;

public class BooleanValue extends OperatorBase implements Value {
    public final boolean value;

    public BooleanValue(boolean val) {
        value=val;
    }

    /**
     * Выполняет переданную операцию <b>operator</b> с переданным объектом
     * <b>expr</b>, а результат преобразует в объект типа <b>Value</b>
     *
     * @param expr Значение, с которым производим операцию
     * @param operator Оператор
     * @return объект типа <b>Value</b> в который преобразован результат
     * операции
     */
    @Override
    public Value apply(Value expr, String operator) {
        try {
            try {

                // A missing operand counts as false, so negation can be called with a null expr;
                // for example true AND null gives false and true OR null gives true.
                Boolean exprValue = false;
                if (expr!=null) {
                    // A non-Boolean operand fails this cast with ClassCastException, which the
                    // outer catch rethrows unchanged.
                    exprValue = (Boolean)expr.getValue();
                }

                // Codes come from operatorCode; 0 or any code without a case here drops out of the
                // switch to the EvalException below.
                switch (operatorCode(operator)) {
                    case 18:  // И (Оба значения true то результат true)
                        return new BooleanValue(value && exprValue);

                    case 19:  // Или (Одно значение true то результат true)
                        return new BooleanValue(value || exprValue);

                    case 20:  // отрицание
                        return new BooleanValue(!value);

                    case 6:  // равно
                        // The boolean is compared against the unboxed exprValue, so this compares
                        // truth values rather than object identity.
                        return new BooleanValue(value == exprValue);

                    case 7:  // не равно
                        return new BooleanValue(value != exprValue);
                }
                int seed1;
                int seed2;
                int seed3;
                int seed4;
                // The message joins fixed text pieces with this value, the operand's toString and
                // the operator, so the rejected combination is visible.
                throw new EvalException(StringHelper.transform((seed1 = StringHelper.randomOneToSeventyFive()) * 2 % seed1 != 0 ? StringTableJ.decode("", 63, 10) : "", 3) + value +
	StringHelper.transform((seed2 = StringHelper.randomOneToSeventyFive()) * 2 % seed2 != 0 ? StringTableA.decode(98, 69, "") : "", 4) + expr +
	StringHelper.transform((seed3 = StringHelper.randomOneToSeventyFive()) * 3 % seed3 != 0 ? StringTableA.decode(43, 10, "") : "", 5) + operator +
	StringHelper.transform((seed4 = StringHelper.randomOneToSeventyFive()) * 3 % seed4 != 0 ? StringDecoder.decode("", 7, 84) : "", 6));
            } catch (BooleanOperandException e) {
                // If a BooleanOperandException escapes the block, apply answers null instead of a
                // value, and callers must handle a null result.
                return null;
            }
        } catch (Throwable t) {
            // EvalException is checked and apply declares no throws clause, so it is passed out
            // through sneakyThrow as the same object.
            throw sneakyThrow(t);
        }
    }
    @Override
    public int getKind() {
        // Kind code 2 marks a Boolean value, per the Value interface.
        return 2;
    }

    @Override
    public Object getValue() {
        try {
            return value;
        } catch (BooleanOperandException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        try {
            int seed = StringDecoderB.seed();
            // Text is a prefix produced by StringDecoderB.decode followed by the boolean.
            return StringDecoderB.decode(seed * 2 % seed != 0 ? StringTableG.decode(97, 24, "") : "", 1, 8) + value + "";
        } catch (BooleanOperandException e) {
            return null;
        }
    }

    /** Пробрасывает проверяемое исключение без объявления в throws */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
