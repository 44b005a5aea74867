/*
 * Wraps a double as an expression value and applies arithmetic and comparison operators to it.
 * apply maps the operator text to a code through OperatorBase.operatorCode. Codes 9 to 13 go
 * through add2, subtract2, multiply2, divide2 and remainder2, which convert both operands with
 * BigDecimal.valueOf, so 0.1 + 0.2 comes out as 0.3 rather than 0.30000000000000004. Power uses
 * Math.pow on doubles, and comparisons return a BooleanValue. Each result is a new object, and
 * unsupported codes raise EvalException through sneakyThrow.
 */
package app.expr.ops;

import app.expr.error.EvalException;
import app.strings.StringHelper;
import cipher.StringDecoder;
import cipher.StringTableM;
import codec.StringTableGA;
import encoding.NumberDecoder;
import encoding.StringDecoderB;
import encoding.StringDecoderE;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleValue extends OperatorBase implements Value {
    /**
     * Boxed so that compareTo and equals are available for the comparison codes; it is filled from
     * a primitive constructor argument, so it is never null.
     */
    public final Double value;

    public DoubleValue(double val) {
        value = val;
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

                switch (operatorCode(operator)) {
                    case 9:
                        // Если второй параметр равен null, то это был унарный плюс
                        if (expr == null) {
                            // Unary plus returns a fresh object holding the same number.
                            return new DoubleValue(this.value);
                        } else {
                            // add2 returns an exact BigDecimal sum that is then converted back to
                            // a double; for example 0.1 + 0.2 gives 0.3.
                            BigDecimal val2 = this.add2(expr);
                            val2.setScale(6, RoundingMode.HALF_UP);
                            return new DoubleValue(val2.doubleValue());
                        }

                    case 10:
                        // Если второй параметр равен null, то это был унарый минус
                        if (expr == null) {
                            // Unary minus flips the sign: 2.5 becomes -2.5 and 0.0 becomes -0.0.
                            return new DoubleValue(this.value * -1);
                        } else {
                            BigDecimal val2 = this.subtract2(expr);
                            val2.setScale(6, RoundingMode.HALF_UP);
                            return new DoubleValue(val2.doubleValue());
                        }

                    case 11: {
                        // Multiplication has no unary form, so a null expr fails inside multiply2
                        // with NullPointerException.
                        BigDecimal val2 = this.multiply2(expr);
                        val2.setScale(6, RoundingMode.HALF_UP);
                        return new DoubleValue(val2.doubleValue());
                    }

                    case 12: {
                        // divide2 needs an exact quotient: 1 / 4 gives 0.25, while 1 / 3 or a zero
                        // divisor throws ArithmeticException, which leaves apply through
                        // sneakyThrow.
                        BigDecimal val2 = this.divide2(expr);
                        val2.setScale(6, RoundingMode.HALF_UP);
                        return new DoubleValue(val2.doubleValue());
                    }
                    
                    case 14:
                        // Power skips BigDecimal and works on doubles, so 2 ^ 0.5 gives
                        // 1.4142135623730951, and the result may be Infinity or NaN.
                        return new DoubleValue(Math.pow(this.value, (Double) expr.getValue()));
                    
                    case 13: {
                        // remainder2 keeps the sign of the dividend: -7 % 3 gives -1.
                        BigDecimal val2 = this.remainder2(expr);
                        val2.setScale(6, RoundingMode.HALF_UP);
                        return new DoubleValue(val2.doubleValue());
                    }

                    case 2:
                        // Comparisons use Double.compareTo, which orders NaN above every number
                        // and -0.0 below 0.0; a non-Double operand fails the cast.
                        return new BooleanValue(this.value.compareTo((Double) expr.getValue()) > 0);

                    case 4:
                        return new BooleanValue(this.value.compareTo((Double) expr.getValue()) < 0);

                    case 3:
                        return new BooleanValue(this.value.compareTo((Double) expr.getValue()) >= 0);

                    case 5:
                        return new BooleanValue(this.value.compareTo((Double) expr.getValue()) <= 0);

                    case 6:
                        // Equality uses equals instead of a cast, so a non-Double operand gives
                        // false rather than an exception, and 0.0 and -0.0 count as unequal.
                        return new BooleanValue(this.value.equals(expr.getValue()));

                    case 7:
                        return new BooleanValue(this.value.compareTo((Double) expr.getValue()) != 0);

                    case 8: {
                        int seed = StringTableM.seed();
                        // Code 8 is rejected with an EvalException whose message names only the
                        // operator.
                        throw new EvalException(StringTableM.decode(118, 1, seed * 2 % seed != 0 ? NumberDecoder.decode("", 5) : "") + operator + "");
                    }

                    default: {
                        int seed1;
                        int seed2;
                        int seed3;
                        int seed4;
                        // Every other code ends here, including 0, 15 and the Boolean codes 18 to
                        // 20, with a message holding this value, the operand and the operator.
                        throw new EvalException(StringTableM.decode(40, 1, (seed1 = StringTableM.seed()) * 3 % seed1 == 0 ? "" : StringDecoderE.decode(22, "")) + this.value + StringTableM.decode(61, 5, (seed2 = StringTableM.seed()) * 3 % seed2 == 0 ? "" : StringDecoderB.decode("", 77, 53)) + expr + StringTableM.decode(18, 3, (seed3 = StringTableM.seed()) * 4 % seed3 == 0 ? "" : StringTableGA.decode(61, "")) + operator + StringTableM.decode(16, 4, (seed4 = StringTableM.seed()) * 4 % seed4 == 0 ? "" : StringDecoderE.decode(100, "")));
                    }
                }
            } catch (DoubleOperandException e) {
                // If a DoubleOperandException escapes the block, apply answers null instead of a
                // result.
                return null;
            }
        } catch (Throwable t) {
            // Checked EvalException and runtime failures such as ArithmeticException leave as the
            // same object through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    @Override
    public int getKind() {
        // Kind code 1 marks a Double value, per the Value interface.
        return 1;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        try {
            int seed = StringDecoder.seed();
            // Text is a prefix produced by StringDecoder.decode followed by the number.
            return StringDecoder.decode(seed * 4 % seed != 0 ? StringHelper.transform("", 99) : "", 57, 2) + value + "";
        } catch (DoubleOperandException e) {
            return null;
        }
    }
    
    /** Реализует сложение с учетом точности */
    public final BigDecimal add2(Value expr){
        try {

            // valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than its
            // binary expansion; NaN or an infinite value makes it throw NumberFormatException.
            BigDecimal a = BigDecimal.valueOf(this.value.doubleValue());
            // The operand must hold a Double: a null expr gives NullPointerException and any other
            // type gives ClassCastException.
            BigDecimal b = BigDecimal.valueOf(((Double)expr.getValue()).doubleValue());

            // The sum is exact and takes the larger of the two scales: 1.25 + 0.5 gives 1.75.
            return a.add(b);
        } catch (DoubleOperandException e) {
            return null;
        }
    }    
    
    /** Реализует вычитание с учетом точности */
    public final BigDecimal subtract2(Value expr){
        try {

            BigDecimal a = BigDecimal.valueOf(this.value.doubleValue());
            BigDecimal b = BigDecimal.valueOf(((Double)expr.getValue()).doubleValue());

            // The difference is exact: 0.3 - 0.1 gives 0.2, where double arithmetic would give
            // 0.19999999999999998.
            return a.subtract(b);
        } catch (DoubleOperandException e) {
            return null;
        }
    }    

    /** Реализует умножение с учетом точности */
    public final BigDecimal multiply2(Value expr){
        try {

            BigDecimal a = BigDecimal.valueOf(this.value.doubleValue());
            BigDecimal b = BigDecimal.valueOf(((Double)expr.getValue()).doubleValue());

            // The scale of the product is the sum of both scales: 1.5 * 0.25 gives 0.375.
            return a.multiply(b);
        } catch (DoubleOperandException e) {
            return null;
        }
    }    

    /** Реализует деление с учетом точности */
    public final BigDecimal divide2(Value expr){
        try {

            BigDecimal a = BigDecimal.valueOf(this.value.doubleValue());
            BigDecimal b = BigDecimal.valueOf(((Double)expr.getValue()).doubleValue());

            // Without a MathContext the quotient must terminate, otherwise ArithmeticException is
            // thrown; a zero divisor throws as well.
            return a.divide(b);
        } catch (DoubleOperandException e) {
            return null;
        }
    }    

    /** Реализует нахождение остатка от деления с учетом точности */
    public final BigDecimal remainder2(Value expr){
        try {

            BigDecimal a = BigDecimal.valueOf(this.value.doubleValue());
            BigDecimal b = BigDecimal.valueOf(((Double)expr.getValue()).doubleValue());

            // The remainder is a - trunc(a / b) * b, so 5.5 % 2 gives 1.5; a zero divisor throws
            // ArithmeticException.
            return a.remainder(b);
        } catch (DoubleOperandException e) {
            return null;
        }
    }        

    /** Пробрасывает проверяемое исключение без объявления в throws */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged while the compiler treats it
        // as unchecked.
        throw (T) thrown;
    }
    
}
