/*
 * Turns an infix formula into space-separated postfix text (calculate) and evaluates such postfix
 * text numerically for a given x (evaluate). calculate runs a two-stack conversion: the operand
 * stack holds finished postfix fragments as strings, and the operator stack holds pending
 * operators, function names and bracket markers. pushOperator reduces the operator stack by
 * precedence, and applyOperator joins the operator it pops onto the operand fragments. evaluate
 * pushes Doubles onto one stack, and each operator or function token consumes its arguments from
 * that stack. Both methods report failures as ArithmeticException, and CalcException is a subclass
 * of it.
 */
package app.ui.expr;

import app.strings.StringHelper;
import app.text.PowerSeries;
import app.text.Tokenizer;

import cipher.StringTableGA;

import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;

import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

import java.util.EmptyStackException;
import java.util.Stack;

public class ExpressionCalculator {
    /**
     * Holds the postfix text from the last successful calculate call; most calculate failures set
     * it back to the empty literal before throwing.
     */
    public String result = "";

    /**
     * Ranks single-character operators from 0 to 2, higher binding tighter; any other character,
     * such as a bracket marker, ranks -1.
     */
    public static int precedence(char ch) {
        switch (ch) {
        case '+':
        case '-':
            return 0;
        case '*':
        case '/':
        case '%':
            return 1;
        case '^':
            return 2;
        default:
            return -1;
        }
    }

    /**
     * Pops one operator and folds it into the operand stack as postfix text, so each operand entry
     * stays one complete postfix subexpression. Example: operands ["2","3"] with a two-operand
     * operator "-" become ["2 3 -"]. An empty stack throws EmptyStackException, which calculate
     * turns into a CalcException.
     */
    public static void applyOperator(final Stack st, final Stack op) {
        try {
            String oper = (String) op.pop();
            int seed = StringDecoderB.seed();
            // two-operand operators take both arguments from the operand stack
            if (StringDecoderB.decode(seed * 5 % seed == 0 ? "" : StringHelper.decode("", 92),
                    2).indexOf(oper) != -1) {
                // The right operand is on top, so it is popped first; concatenating arg1 before
                // arg2 keeps the written order.
                String arg2 = (String) st.pop();
                String arg1 = (String) st.pop();
                st.push(new String(arg1 + " " + arg2 + " " + oper));
            } else {
                String arg1 = (String) st.pop();
                st.push(new String(arg1 + " " + oper));
            }
        } catch (EmptyStackException e) {
            throw e;
        }
    }

    /**
     * calculate calls this on one-character substrings to decide whether a character starts or
     * continues a number.
     */
    public static boolean isNumber(String in) {
        try {
            if ((in.compareTo("") < 0) || (in.compareTo("") > 0)) {
                return false;
            }
        } catch (ExpressionError e) {
            return false;
        }
        return true;
    }

    /**
     * Drops only the ' ' character, so tabs and other whitespace stay in the text; the result is
     * built by repeated string concatenation.
     */
    public static String stripSpaces(String in) {
        try {
            String out = "";
            for (int i = 0; i < in.length(); i++) {
                if (in.charAt(i) != ' ') {
                    out = out + in.charAt(i);
                }
            }
            return out;
        } catch (ExpressionError e) {
            return null;
        }
    }

    /**
     * Applies stacked operators that bind at least as tightly as s, then pushes s. Equal
     * precedence is applied first, which makes operators group left to right. Example: at the '+'
     * of "2*3+4", "*" has precedence 1, which is not below 0, so it is applied before "+" is
     * pushed. At the '*' of "2+3*4", "+" stays on the stack because 0 < 1.
     */
    public final void pushOperator(final Stack st, final Stack op, final String s) {
        try {
            // Each check below stops the reduction: a bracket-type marker, any multi-character
            // entry such as a function name, or a lower-precedence operator.
            while (!op.empty()) {
                int seed = StringTableJ.seed();
                if ((StringTableJ.decode(seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 26, 70),
                        2, 28)).indexOf((String) op.peek()) != -1) {
                    break;
                }
                if (((String) op.peek()).length() != 1) {
                    break;
                }
                if (precedence(((String) op.peek()).charAt(0))
                        < precedence(s.charAt(0))) {
                    break;
                }
                // Applying here moves the stacked operator into the operand text before s goes on
                // the stack.
                applyOperator(st, op);
            }
            op.push(s);
        } catch (ExpressionError e) {
        }
    }

    /**
     * Evaluates space-separated postfix text on a stack of Doubles, with x substituted for the
     * variable token. Example: "8 2 /" pushes 8 and 2, and the division branch then leaves 4.0.
     * Branches are tried in order, and the first token match wins.
     */
    public double evaluate(final String expr, final double x) {
        final Stack st = new Stack(); /* Stack for operands */
        final Tokenizer tokens = new Tokenizer(expr, " "); /* Tokenizer */
        try {
            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken();
                if (token.equals("")) {
                    // This constant and the one below equal Math.E and Math.PI.
                    st.push(new Double(2.718281828459045));
                    continue;
                }
                int piSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(75, 3,
                        piSeed * 3 % piSeed != 0 ? StringTableA.decode(37, 84, "") : ""))) {
                    st.push(new Double(3.141592653589793));
                    continue;
                }
                if (token.equals("")) {
                    // Pushes the caller's x unchanged, so the same postfix text can be evaluated
                    // for many x values.
                    st.push(new Double(x));
                    continue;
                }
                if (token.equals("")) {
                    // Each two-argument branch pops the right argument first, so arg1 is the
                    // earlier token and non-commutative operations keep their order.
                    double arg2 = ((Double) st.pop()).doubleValue();
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(arg1 + arg2));
                    continue;
                }
                if (token.equals("")) {
                    double arg2 = ((Double) st.pop()).doubleValue();
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(arg1 - arg2));
                    continue;
                }
                if (token.equals("")) {
                    double arg2 = ((Double) st.pop()).doubleValue();
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(arg1 * arg2));
                    continue;
                }
                if (token.equals("")) {
                    double arg2 = ((Double) st.pop()).doubleValue();
                    double arg1 = ((Double) st.pop()).doubleValue();
                    // Double division does not throw: a zero divisor gives Infinity or NaN instead
                    // of an ArithmeticException.
                    st.push(new Double(arg1 / arg2));
                    continue;
                }
                if (token.equals("")) {
                    double arg2 = ((Double) st.pop()).doubleValue();
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(arg1 % arg2));
                    continue;
                }

                if (token.equals("")) {
                    double arg2 = ((Double) st.pop()).doubleValue();
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(PowerSeries.power(arg1, arg2)));
                    continue;
                }

                int lnSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(31, 4,
                        lnSeed * 5 % lnSeed == 0 ? "" : StringTableA.decode(24, 3, "")))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    // Single-argument functions replace the top value in place, leaving the stack
                    // depth unchanged.
                    st.push(new Double(PowerSeries.unitNegative(arg1)));
                    continue;
                }
                int logSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(79, 3,
                        logSeed * 4 % logSeed != 0 ? StringHelper.decode("", 22) : ""))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    // Divides the function's value at arg1 by its value at 10.0.
                    st.push(new Double(PowerSeries.unitNegative(arg1)
                            / PowerSeries.unitNegative(10.0)));
                    continue;
                }
                int absSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(97, 5,
                        absSeed * 5 % absSeed != 0 ? StringHelper.decode("", 26) : ""))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(Math.abs(arg1)));
                    continue;
                }

                int sinSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(35, 4,
                        sinSeed * 2 % sinSeed != 0 ? StringDecoderE.decode(54, "") : ""))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(Math.sin(arg1)));
                    continue;
                }
                int sinAltSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(8, 3,
                        sinAltSeed * 3 % sinAltSeed == 0 ? "" : StringHelper.decode("", 97)))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(Math.sin(arg1)));
                    continue;
                }
                int cosSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(64, 3,
                        cosSeed * 3 % cosSeed == 0 ? "" : StringDecoder.decode("", 73, 50)))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(Math.cos(arg1)));
                    continue;
                }
                int tanSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(45, 2,
                        tanSeed * 5 % tanSeed != 0 ? StringDecoder.decode("", 57, 123) : ""))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(Math.tan(arg1)));
                    continue;
                }
                int secSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(35, 2,
                        secSeed * 3 % secSeed != 0 ? NumberDecoder.decode("", 89, 38) : ""))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    // The reciprocal branches do not throw either: a zero denominator gives
                    // Infinity, for example 1 / Math.sin(0.0).
                    st.push(new Double(1 / Math.cos(arg1)));
                    continue;
                }
                int cscSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(18, 1,
                        cscSeed * 5 % cscSeed == 0 ? "" : StringDecoderE.decode(92, "")))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(1 / Math.sin(arg1)));
                    continue;
                }
                int ctgSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(116, 3,
                        ctgSeed * 3 % ctgSeed == 0 ? "" : StringTableJ.decode("", 61, 50)))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    st.push(new Double(1 / Math.tan(arg1)));
                    continue;
                }
                int sgnSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(67, 3,
                        sgnSeed * 4 % sgnSeed == 0 ? "" : StringTableGA.decode(99, "")))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    // Sign yields -1, 0 or 1; NaN fails both tests and gives 0.
                    double out = 0;
                    if (arg1 < 0) {
                        out = -1;
                    }
                    if (arg1 > 0) {
                        out = 1;
                    }
                    st.push(new Double(out));
                    continue;
                }
                int sqrtSeed = StringTableM.seed();
                if (token.equals(StringTableM.decode(124, 4,
                        sqrtSeed * 2 % sqrtSeed == 0 ? "" : StringTableGA.decode(67, "")))) {
                    double arg1 = ((Double) st.pop()).doubleValue();
                    // A negative argument yields NaN rather than an exception.
                    st.push(new Double(Math.sqrt(arg1)));
                    continue;
                }

                // Any token that no branch recognised must parse as a number; otherwise the
                // NumberFormatException is reported below.
                st.push(Double.valueOf(token)); // exception if Double cannot be
                // parsed
            }
        } catch (EmptyStackException e) {
            // Too few arguments for an operator ends up here and becomes an ArithmeticException
            // with a fixed message.
            int seed;
            throw new ArithmeticException(StringTableM.decode(60, 3,
                    (seed = StringTableM.seed()) * 2 % seed != 0 ? StringTableGA.decode(55, "") : ""));
        } catch (NumberFormatException e) {
            int seed;
            throw new ArithmeticException(StringTableM.decode(50, 3,
                    (seed = StringTableM.seed()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 97, 125)));
        } catch (ArithmeticException e) {
            int seed;
            throw new ArithmeticException(StringTableM.decode(43, 1,
                    (seed = StringTableM.seed()) * 5 % seed == 0 ? "" : StringTableG.decode(44, 22, "")));
        }
        // Exactly one value must remain. With empty input this pop throws EmptyStackException,
        // because it sits outside the try.
        double result = ((Double) st.pop()).doubleValue();
        // Leftover values mean there were more operands than operators used up.
        if (!st.empty()) {
            int seed;
            throw new ArithmeticException(StringTableM.decode(122, 4,
                    (seed = StringTableM.seed()) * 2 % seed != 0 ? NumberDecoder.decode("", 52, 119) : ""));
        }
        return result;
    }

    /**
     * Converts lower-cased, space-stripped infix text to postfix by scanning tokens left to right.
     * prev decides whether a token is allowed and whether an operator must be inserted between
     * adjacent operands. At the end, remaining operators are applied and exactly one operand must
     * be left.
     */
    public String calculate(String expr) {
        /*
         * prev is the class of the previous token:
         * 0 start, 1 operand, 2 operator,
         * 3 opening bracket or function, 4 closing bracket
         */
        int prev = 0;
        final Stack Operands = new Stack(); /* operand stack */
        final Stack Operators = new Stack(); /* operator stack */
        // Index of the current token start; each loop pass advances it by the matched length.
        int tlp = 0; /* token len position */
        expr = stripSpaces(expr.toLowerCase());
        // tok[n] lists the recognised tokens of length n+1, used for prefix matching below.
        final String[] tok = new String[6];
        int seed1 = StringTableJ.seed();
        tok[0] = StringTableJ.decode(seed1 * 2 % seed1 == 0 ? "" : StringHelper.decode("", 24), 3, 68);
        int seed2 = StringTableJ.seed();
        tok[1] = StringTableJ.decode(seed2 * 5 % seed2 != 0 ? StringHelper.decode("", 68) : "", 4, 105);
        int seed3 = StringTableJ.seed();
        tok[2] = StringTableJ.decode(seed3 * 5 % seed3 == 0 ? "" : StringTableA.decode(6, 67, ""), 4, 61);
        int seed4 = StringTableJ.seed();
        tok[3] = StringTableJ.decode(seed4 * 3 % seed4 == 0 ? ""
                : StringTableM.decode(56, 103, ""), 5, 107);
        int seed5 = StringTableJ.seed();
        tok[4] = StringTableJ.decode(seed5 * 5 % seed5 == 0
                ? ""
                : StringTableGA.decode(123, ""), 5, 120);
        int seed6 = StringTableJ.seed();
        tok[5] = StringTableJ.decode(seed6 * 4 % seed6 == 0 ? ""
                : StringTableGA.decode(20, ""), 1, 4);
        try {
            int matchLen;
            // matchLen is set anew on each pass before use, so the loop step always adds the
            // current token's length.
            for (; tlp < expr.length(); tlp += matchLen) {
                matchLen = 0;
                String token = "";

                // Tries prefix lengths 1 to 6 and keeps the shortest one found in its length's
                // list; prefixes running past the end are skipped.
                for (int len = 1; (matchLen == 0) && (len <= (byte) 6); len++) {
                    int pos = tlp + len;
                    if (pos > expr.length()) {
                        continue;
                    }
                    // indexOf tests whether the prefix occurs anywhere within that length's list
                    // text.
                    if ((tok[len - 1].indexOf(expr.substring(tlp, pos))) != -1) {
                        matchLen = len;
                    }
                }
                // No known token starts here, so the text cannot be converted.
                if (matchLen == 0) {
                    result = "";
                    int seed;
                    throw new CalcException(
                            StringTableJ.decode((seed = StringTableJ.seed()) * 2 % seed == 0 ? ""
                                    : NumberDecoder.decode("", 114, 89), 2, 32));
                }
                if (matchLen == 1) {
                    // A number is read in full: digits plus any '.' or ',' characters following
                    // it.
                    if (isNumber(expr.substring(tlp, tlp + matchLen))) {
                        if ((prev == 1) || (prev == 4)) {
                            final String op = "";
                            this.pushOperator(Operands, Operators, op);
                        }
                        // The scan stops at the first other character or at the end of the text.
                        while (isNumber(expr.substring(tlp, tlp + matchLen))
                                || (expr.charAt(tlp) == '.')
                                || (expr.charAt(tlp) == ',')) {
                            token = token + expr.charAt(tlp);
                            tlp++;
                            if (tlp >= expr.length()) {
                                break;
                            }
                        }
                        try {
                            // Used only as a check: a ',' or a second '.' makes Double.valueOf
                            // fail, which becomes a CalcException.
                            Double.valueOf(token);
                        } catch (NumberFormatException e) {
                            result = "";
                            int seed;
                            throw new CalcException(
                                    StringTableJ.decode((seed = StringTableJ.seed()) * 5 % seed != 0
                                            ? StringHelper.decode("", 5) : "", 2, 31));
                        }
                        Operands.push(new String(token));
                        // tlp already points past the number, and the loop step adds matchLen 1,
                        // so stepping back one keeps the next character from being skipped.
                        tlp--;
                    } else { //Signs
                        if ((expr.charAt(tlp) == 'x')
                                || (expr.charAt(tlp) == 'e')) {
                            if ((prev == 1) || (prev == 4)) {
                                final String op = "";
                                this.pushOperator(Operands, Operators, op);
                            }
                            // These single letters are kept as operand text, and evaluate resolves
                            // them.
                            Operands.push((expr.substring(tlp, tlp + matchLen)));
                            prev = 1;
                            continue;
                        } else if ((expr.charAt(tlp) == '+')
                                || (expr.charAt(tlp) == '*')
                                || (expr.charAt(tlp) == '/')
                                || (expr.charAt(tlp) == '%')) {
                            // A binary operator needs a left operand, so it is rejected at the
                            // start, after another operator, or after an opening bracket.
                            if ((prev == 0) || (prev == 2) || (prev == 3)) {
                                int seed;
                                throw new CalcException(
                                        StringTableJ.decode((seed = StringTableJ.seed()) * 3 % seed != 0
                                                ? StringTableG.decode(73, 118, "") : "", 2, 65));
                            }
                            final String oper = expr.substring(tlp, tlp + matchLen);
                            this.pushOperator(Operands, Operators, oper);
                        } else if (expr.charAt(tlp) == '^') {
                            if ((prev == 0) || (prev == 2) || (prev == 3)) {
                                int seed;
                                throw new CalcException(
                                        StringTableJ.decode((seed = StringTableJ.seed()) * 3 % seed != 0
                                                ? StringTableM.decode(41, 67, "") : "", 3, 86));
                            }
                            final String s = "";
                            // Pushed without pushOperator, so no stacked operator is reduced
                            // before it.
                            Operators.push(new String(s));
                        } else if (expr.charAt(tlp) == '-') {
                            if ((prev == 0) || (prev == 2) || (prev == 3)) {
                                int seed;
                                // At the start, after an operator or after an opening bracket, a
                                // fixed operand is pushed first so the operator that follows still
                                // has a left argument.
                                Operands.push(new String(
                                        StringTableJ.decode((seed = StringTableJ.seed()) * 5 % seed == 0 ? ""
                                                : StringTableM.decode(94, 90, ""), 5, 122)));
                                final String op = "";
                                this.pushOperator(Operands, Operators, op);
                            } else {
                                final String op = "";
                                this.pushOperator(Operands, Operators, op);
                            }
                        } else if (expr.charAt(tlp) == '(') { //(
                            if ((prev == 1) || (prev == 4)) {
                                final String op = "";
                                this.pushOperator(Operands, Operators, op);
                            }
                            // The marker pushed here is what the ')' branch compares against.
                            final String s = "";
                            Operators.push(new String(s));
                            prev = 3;
                            continue;
                        } else if (expr.charAt(tlp) == ')') { //)
                            if ((prev == 1) || (prev == 4)) {
                                // Applies operators until the nearest bracket-type marker; if none
                                // is found, the peek below throws EmptyStackException, which is
                                // reported as a CalcException.
                                while (!Operators.empty()) {
                                    int seed = StringTableJ.seed();
                                    if (StringTableJ.decode(seed * 4 % seed == 0 ? ""
                                            : StringDecoder.decode("", 101, 77), 1, 111)
                                            .indexOf((String) Operators.peek()) != -1) {
                                        break;
                                    }
                                    applyOperator(Operands, Operators);
                                }
                                // An entry equal to the plain '(' marker is just dropped;
                                // otherwise it is a name pushed by a multi-character token, and it
                                // is appended to the operand as postfix.
                                if (!((String) Operators.peek()).equals("")) {
                                    final String out = (String) Operands.pop();
                                    Operands.push(new String(out + " " + (String) Operators.pop()));
                                } else {
                                    Operators.pop();
                                }
                                prev = 4;
                                continue;
                            } else {
                                int seed;
                                throw new CalcException(
                                        StringTableJ.decode((seed = StringTableJ.seed()) * 4 % seed != 0
                                                ? StringDecoderE.decode(74, "") : "", 3, 13));
                            }
                        } else {
                            // any other single-character token leaves the state unchanged
                            continue;
                        }
                        prev = 2;
                        continue;
                    }
                } else {
                    if (matchLen >= 2) {
                        // Multi-character tokens fall into three cases: one is kept as operand
                        // text, one is replaced by a fixed operand, and the rest open a function.
                        token = expr.substring(tlp, tlp + matchLen);
                        int seed = StringTableJ.seed();
                        if (token.equals(StringTableJ.decode(seed * 2 % seed == 0 ? ""
                                : StringDecoder.decode("", 110, 75), 2, 17))) {
                            if ((prev == 1) || (prev == 4)) {
                                final String op = "";
                                this.pushOperator(Operands, Operators, op);
                            }
                            Operands.push(token);
                        } else {
                            int constSeed = StringTableJ.seed();
                            if (token.equals(StringTableJ.decode(constSeed * 3 % constSeed != 0
                                    ? StringDecoderB.decode("", 46) : "", 2, 46))) {
                                if ((prev == 1) || (prev == 4)) {
                                    final String op = "";
                                    this.pushOperator(Operands, Operators, op);
                                }
                                int valueSeed = StringTableJ.seed();
                                Operands.push(StringTableJ.decode(valueSeed * 2 % valueSeed == 0 ? ""
                                        : NumberDecoder.decode("", 101, 17), 3, 4));
                            } else {
                                if ((prev == 1) || (prev == 4)) {
                                    final String op = "";
                                    this.pushOperator(Operands, Operators, op);
                                }
                                // The last character is dropped, so a four-character token leaves
                                // its first three characters, and that entry also acts as the
                                // bracket the matching ')' closes.
                                Operators.push(new String(token.substring(0,
                                        token.length() - 1)));
                                // After a function opener, the next token is treated as the start
                                // of a bracket group.
                                prev = 3;
                                continue;
                            }
                        }
                    }
                }
                // Numbers and the operand-like multi-character tokens reach here and count as an
                // operand.
                prev = 1;
            }
            // Flushes every pending operator into the operand text.
            while (!Operators.empty()) {
                int seed = StringTableJ.seed();
                // A bracket-type marker still on the stack means an opening had no matching ')'.
                if (StringTableJ.decode(seed * 3 % seed == 0 ? ""
                        : NumberDecoder.decode("", 102, 47), 2, 102).indexOf((String) Operators.peek()) != -1) {
                    int errorSeed;
                    throw new CalcException(
                            StringTableJ.decode((errorSeed = StringTableJ.seed()) * 4 % errorSeed != 0
                                    ? StringTableJ.decode("", 37, 47) : "", 5, 29));
                }
                applyOperator(Operands, Operators);
            }
        } catch (EmptyStackException e) {
            // Every stack underflow during the scan is reported as a CalcException.
            result = "";
            int seed;
            throw new CalcException(
                    StringTableJ.decode((seed = StringTableJ.seed()) * 2 % seed != 0
                            ? StringTableGA.decode(24, "") : "", 2, 63));
        }
        result = ((String) Operands.pop());
        // A single remaining fragment is the whole postfix result; more than one means operands
        // were never joined by operators.
        if (!Operands.empty()) {
            result = "";
            int seed;
            throw new CalcException(
                    StringTableJ.decode((seed = StringTableJ.seed()) * 4 % seed == 0 ? ""
                            : StringHelper.decode("", 11), 4, 99));
        }
        return result;
    }

    /**
     * Failure type for calculate; since it extends ArithmeticException, callers catching
     * ArithmeticException handle calculate and evaluate errors alike. Being an inner class, it is
     * created through an ExpressionCalculator instance.
     */
    public final class CalcException extends ArithmeticException {
        public CalcException(final String s) {
            super(s);
        }
    }
}
