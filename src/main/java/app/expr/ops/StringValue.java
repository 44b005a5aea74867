/*
 * Wraps a string as an expression value and supports comparison and containment operators. apply
 * gets the operator code from OperatorBase.operatorCode and reads the other operand as a String.
 * Code 15 tests case-insensitive containment, codes 2 to 7 compare lexicographically, and any
 * other code raises EvalException through sneakyThrow. A successful result is a new BooleanValue.
 */
package app.expr.ops;

import app.expr.error.EvalException;
import app.strings.StringHelper;
import cipher.StringDecoder;
import cipher.StringTableG;
import cipher.StringTableM;
import encoding.StringDecoderE;

public class StringValue extends OperatorBase implements Value{
    /**
     * Unlike in the other value classes this field may be null, since the constructor stores its
     * argument as given; only code 15 tolerates a null.
     */
    public final String value;

    public StringValue(String x) {
        value=x;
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
                // Decoding the operator first means an unknown operator throws before the operand
                // is read.
                int operatorCode=operatorCode(operator);
                // A null expr throws NullPointerException and a non-String operand throws
                // ClassCastException; both leave through sneakyThrow.
                String value2=(String)expr.getValue();

                if(operatorCode==15) {
                    // Both sides are lower-cased using the default locale, so "Hello" contains
                    // "ELL" gives true; a null on either side gives false instead of an exception.
                    int str=(value==null || value2==null)?-1:value.toLowerCase().indexOf(value2.toLowerCase());
                    return new BooleanValue(str != -1);
                } else {
                    // compareTo is case-sensitive and orders by UTF-16 code units: "apple" against
                    // "banana" is negative, so code 4 gives true, and "Z" sorts before "a". A null
                    // on either side throws NullPointerException.
                    int str=(value.compareTo(value2));

                    switch (operatorCode) {
                        case 6:
                            return new BooleanValue(str == 0);

                        case 7:
                            return new BooleanValue(str != 0);

                        case 5:
                            return new BooleanValue(str <= 0);

                        case 3:
                            return new BooleanValue(str >= 0);

                        case 4:
                            return new BooleanValue(str < 0);

                        case 2:
                            return new BooleanValue(str > 0);

                        default: {
                            int seed1;
                            int seed2;
                            int seed3;
                            int seed4;
                            // Codes 9 to 14 and 18 to 20 reach this branch; the message joins
                            // fixed text pieces with this value, the operand and the operator.
                            throw new EvalException(StringDecoder.decode((seed1 = StringDecoder.seed()) * 5 % seed1 != 0 ? StringTableM.decode(73, 37, "") : "", 24, 4) + value +
	StringDecoder.decode((seed2 = StringDecoder.seed()) * 3 % seed2 != 0 ? StringHelper.transform("", 94) : "", 66, 5) + expr +
	StringDecoder.decode((seed3 = StringDecoder.seed()) * 2 % seed3 != 0 ? StringTableG.decode(38, 69, "") : "", 50, 5) + operator +
	StringDecoder.decode((seed4 = StringDecoder.seed()) * 2 % seed4 == 0 ? "" : StringDecoderE.decode(87, ""), 93, 4));
                        }
                    }
                }

            } catch (StringOperandException e) {
                // If a StringOperandException escapes the block, apply answers null instead of a
                // result.
                return null;
            }
        } catch (Throwable t) {
            // EvalException and runtime failures leave unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }     

    @Override
    public int getKind() {
        // Kind code 3 marks a String value, per the Value interface.
        return 3;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * TODO Опасное место. Здесь есть возможность вывести все элементы строки.
     * Возможно есть не хорошие последствия
     */
    @Override
    public String toString() {
        try {
            int seed = StringTableG.seed();
            // Text is a prefix produced by StringTableG.decode followed by the value; a null value
            // prints as "null".
            return StringTableG.decode(63, 3, seed * 4 % seed == 0 ? "" : StringDecoderE.decode(15, "")) + value + "";
        } catch (StringOperandException e) {
            return null;
        }
    }

    /** Пробрасывает проверяемое исключение без объявления в throws */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged without a throws clause.
        throw (T) thrown;
    }
    
}
