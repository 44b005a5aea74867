/*
 * Evaluates a text expression to a Value with a recursive-descent parser driven by one token of
 * lookahead. nextToken scans chars from position and leaves the current token and its type in
 * shared instance fields. Each parse method reads that token, consumes it with nextToken, and
 * calls the next tighter level for its operands, combining them with Value.apply. Parsing descends
 * from parseLogicalOr through the equality, relational, additive, multiplicative and unary levels
 * to parseAtom and parseLiteral. Because the cursor lives in fields, each expression needs a fresh
 * instance, which parse creates, while the static prefix and suffix are shared by every instance.
 */
package m0.b.parser;

import app.events.EventDispatcher;
import m0.b.eval.EvalException;
import app.expr.ops.BooleanValue;
import app.expr.ops.DoubleValue;
import app.expr.ops.OperatorBase;
import app.expr.ops.StringValue;
import app.expr.ops.Value;

import decoding.NumberDecoder;
import decoding.StringDecoderB;
import decoding.StringDecoderE;

import lookup.StringTableGA;

import app.strings.StringHelper;

import app.codec.LogLevel;

import text.StringDecoder;
import text.StringTableA;
import text.StringTableG;
import text.StringTableJ;
import text.StringTableM;

import java.util.Arrays;

/**
 * Recursive-descent parser that tokenizes an expression and evaluates it to a value.
 */
public class ExpressionParser {

    /**
     * Index of the next unread character in chars; nextToken only ever increments it, and
     * parseInput does not reset it, so one instance can parse only one expression.
     */
    public int position = 0;
    public char[] chars;
    public int length;
    /**
     * Text of the current lookahead token; nextToken clears it before scanning and leaves it
     * cleared at end of input or on a character that no branch accepts.
     */
    public String token;
    /**
     * Kind of the current token: 1 number, 2 quoted string, 3 word starting with t, T, f or F, 5
     * operator or parenthesis, 0 when nothing was read; parseLiteral and toString switch on these
     * codes.
     */
    public int tokenType;
    
    /**
     * Static affixes removed from numeric tokens by stripAffixes; they are shared by every
     * instance and can be changed through setPrefix, setSuffix or direct assignment.
     */
    public static String prefix = "";
    public static String suffix = "";
    
    /**
     * Maps the parsed value to a boolean by kind: kind 1 is true when the double is non-zero, kind
     * 2 is the boolean itself, and kind 3 is true for a non-null, non-empty string. Other kinds, a
     * null result from a failed parse, and any Exception (logged at ERROR, such as a
     * ClassCastException on a mismatched value) all give false.
     */
    public static boolean evaluateToBoolean(String expression) {
        try {
            Value result = (Value) parse(expression);
            if(result == null) {
                return false;
            }
            return switch (result.getKind()) {
                // For example, a result of kind 1 holding 0.0 gives false, while one holding -2.0
                // gives true.
                case 1 -> ((Double) result.getValue()).doubleValue() != 0.0;
                case 2 -> ((Boolean) result.getValue());
                case 3 -> {
                    String strValue = (String) result.getValue();
                    yield strValue != null && !strValue.isEmpty();
                }
                default -> false;
            };
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            return false;
        }
    }

    /** The name app.ui.component.VisualElement gives evaluateToBoolean. */
    public static boolean isTrue(String expression) {
        return evaluateToBoolean(expression);
    }

    /**
     * Builds a new parser on each call so no cursor state carries over between expressions. Any
     * Exception, including EvalException and index errors from the scanner, is logged at ERROR and
     * turned into null.
     */
    public static Object parse(String expr) {
        try {
            return new ExpressionParser().parseInput(expr);
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            return null;
        }
    }
    
    /**
     * Loads the input, primes the first token, then parses from the lowest-precedence level. Any
     * token left after the top-level expression is not examined and is ignored. A null expr throws
     * NullPointerException, which parse turns into null.
     */
    public final Object parseInput(String expr) {
        try{
			chars = expr.toCharArray();
            length = chars.length;
            nextToken();
            if (token == null) {
                return null;
            }
            return parseLogicalOr();
		}catch(SyntaxException e){
		    return null;
		}
    }

    /**
     * Parses a left operand one level tighter, then loops while the token matches either of two
     * decoded operator strings, folding left to right, so a op b op c becomes (a op b) op c.
     */
    public final Value parseLogicalOr() {
        try{
			Value left = parseLogicalAnd();
            while (true) {
                int n1 = StringTableG.seed();
                if (!token.equals(StringTableG.decode(59, 3, n1*4%n1!=0 ? StringTableGA.decode(35,"") : "") )) {
                    int n2 = StringTableG.seed();
                    if (!token.equals(StringTableG.decode(47, 4, n2*3%n2==0 ? "" : StringDecoderB.decode("",37,48) ) )) {
                        return left;
                    }
                }
                // The operator is saved before nextToken replaces token, then handed to apply
                // together with the right operand.
                String operator = token;
                nextToken();
                Value right = parseLogicalAnd();
                left = left.apply(right, operator);
            }
		}catch(SyntaxException e){
		    return null;
		}
    }

    /**
     * Applies at most one of three decoded operators to two equality-level operands. Unlike
     * parseLogicalOr there is no loop, so a second such operator is left as the current token for
     * the caller.
     */
    public final Value parseLogicalAnd() {
        try{
			Value left = parseEquality();
            int n1 = StringTableJ.seed();
            if (!token.equals(StringTableJ.decode(n1*2%n1==0 ? "" : NumberDecoder.decode("",83),2,12) )) {
                int n2 = StringTableJ.seed();
                if (!token.equals(StringTableJ.decode(n2*5%n2==0 ? "" : StringTableG.decode(52,93,""),2,24) )) {
                    int n3 = StringTableJ.seed();
                    if (!token.equals(StringTableJ.decode(n3*3%n3==0 ? "" : StringTableJ.decode("",114,45),3,85) )) {
                        return left;
                    }
                }
            }
            String operator = token;
            nextToken();
            Value right = parseEquality();
            left = left.apply(right, operator);
            return left;
		}catch(SyntaxException e){
		    return null;
		}
    }

    /**
     * Uses the same single-application shape as parseLogicalAnd with relational operands, applying
     * one operator when the token matches any of its four comparison strings.
     */
    public final Value parseEquality() {
        try{
            Value left = parseRelational();
            if (!token.equals("" )) {
                int n1 = StringDecoderB.seed();
                if (!token.equals(StringDecoderB.decode(n1*5%n1==0 ? "" : NumberDecoder.decode("",101),1,50) ) && !token.equals("" )) {
                    int n2 = StringDecoderB.seed();
                    if (!token.equals(StringDecoderB.decode(n2*4%n2!=0 ? StringTableGA.decode(61,"") : "",1,21) )) {
                        return left;
                    }
                }
            }
            String operator = token;
            nextToken();
            Value right = parseRelational();
            left = left.apply(right, operator);
            return left;
        }catch(SyntaxException e){
            return null;
        }
    }

    /**
     * Loops while the token matches either of two operator strings, folding additive operands from
     * left to right.
     */
    public final Value parseRelational() {
        try{
			Value left = parseAdditive();
            while (token.equals("" ) || token.equals("" )) {
                String operator = token;
                nextToken();
                Value right = parseAdditive();
                left = left.apply(right, operator);
            }
            return left;
		}catch(SyntaxException e){
		    return null;
		}
    }

    /**
     * Uses the same left-to-right loop as parseRelational, over three operator strings with
     * multiplicative operands.
     */
    public final Value parseAdditive() {
        try{
			Value left = parseMultiplicative();
            while (token.equals("" ) || token.equals("" ) || token.equals("" )) {
                String operator = token;
                nextToken();
                Value right = parseMultiplicative();
                left = left.apply(right, operator);
            }
            return left;
		}catch(SyntaxException e){
		    return null;
		}
    }

    /**
     * Recurses on the right instead of looping, so a chain groups to the right: a op b op c
     * becomes a op (b op c).
     */
    public final Value parseMultiplicative() {
        try{
			Value left = parseUnary();
            if (token.equals("" )) {
                String operator = token;
                nextToken();
                Value right = parseMultiplicative();
                left = left.apply(right, operator);
            }
            return left;
		}catch(SyntaxException e){
		    return null;
		}
    }

    /**
     * Checks tokenType 5 first, so a quoted string or number with the same text is never taken as
     * a prefix. Three prefix strings are consumed, but only two are then applied to the atom
     * through apply with a null right operand; the third is consumed without any effect on the
     * operand.
     */
    public final Value parseUnary() {
        try{
			// Starts non-null so the equality checks after parseAtom never throw
			// NullPointerException when no prefix was read.
			String prefixOp = "";
            if (tokenType == 5 && (token.equals("" ) || token.equals("" ) || token.equals("" ))) {
                prefixOp = token;
                nextToken();
            }
            Value operand = parseAtom();
            if (prefixOp.equals("" ) || prefixOp.equals("" )) {
                operand = operand.apply(null, prefixOp);
            }
            return operand;
		}catch(SyntaxException e){
		    return null;
		}
    }

    /**
     * A group opener restarts parsing at parseLogicalOr, so any expression can nest inside it, and
     * the closer must follow or EvalException is thrown. That exception is not caught here and
     * propagates to parse, which logs it and returns null.
     */
    public final Value parseAtom() {
        try{
			if (token.equals("" )) {
                nextToken();
                Value result = parseLogicalOr();
                if (!token.equals("" )) {
                    int n1 = StringDecoderB.seed();
                    String head = StringDecoderB.decode(n1*5%n1!=0 ? NumberDecoder.decode("",54) : "",4,31);
                    int n2 = StringDecoderB.seed();
                    throw new EvalException(head + token + StringDecoderB.decode(n2*3%n2==0 ? "" : StringTableG.decode(52,50,""),1,122) + tokenType);
                }
                // Consumes the closer so the caller sees the token that follows the group.
                nextToken();
                return result;
            }
            return parseLiteral();
		}catch(SyntaxException e){
		    return null;
		}
    }

    /**
     * Builds a value from the current token according to its type, then advances past it. Numbers
     * pass through stripAffixes first, so with a suffix of px the token 12px parses as 12.0; a
     * NumberFormatException from Double.parseDouble propagates to parse, which returns null.
     */
    public final Value parseLiteral() {
        try{
			OperatorBase result;
            switch (tokenType) {
                case 1:
                    result = new DoubleValue(Double.parseDouble(stripAffixes(token)));
                    break;
                case 2:
                    result = new StringValue(token);
                    break;
                case 3:
                    // Boolean.parseBoolean is true only for true in any letter case, so a type-3
                    // token such as T, tall or false gives false.
                    result = new BooleanValue(Boolean.parseBoolean(token));
                    break;
                // Type 0 (end of input, or a first character such as x or a dot) and type 5 (an
                // operator where a value is expected) both land here and throw EvalException.
                default:
                    int n1 = StringDecoder.seed();
                    String head = StringDecoder.decode(n1*5%n1==0 ? "" : StringTableJ.decode("",49,109),50,5);
                    int n2 = StringDecoder.seed();
                    throw new EvalException(head + token + StringDecoder.decode(n2*3%n2!=0 ? StringTableA.decode(98,2,"") : "",89,2) + tokenType);
            }
            nextToken();
            return result;
		}catch(SyntaxException e){
		    return null;
		}
    }

    public final boolean isQuote(char c) {
        return c == '\'';
    }

    /**
     * Only the plain space is skipped between tokens; a tab or newline before a token is left
     * unread and produces an empty type-0 token.
     */
    public final boolean isSpace(char c) {
        return c == ' ';
    }

    /**
     * Checked before quotes, booleans and digits, so a leading minus always forms its own token
     * instead of becoming part of a number.
     */
    public final boolean isTokenStart() {
        try{
			if (isAtEnd()) {
                return false;
            }
            char c = chars[position];
            return switch (c) {
                case '-', '*', '/', '+', '=', '>', '<',
                     '|', '&', '%', '^', '!', '(', ')' -> true;
                default -> false;
            };
		}catch(SyntaxException e){
		    return false;
		}
    }

    public final boolean isAtEnd() {
        try{
			return position >= length;
		}catch(SyntaxException e){
		    return false;
		}
    }

    /**
     * Called after the first operator character has been consumed, and needs position below
     * length, which nextToken checks first. It joins that character with the next one when the
     * first is one of ! & | < = > and the next is &, = or |; for example, <= yields one token,
     * while <- yields < and then -.
     */
    public final boolean isMultiCharOperator() {
        try{
			if (position == 0) {
                return false;
            }
            char prev = chars[position - 1];
            return switch (prev) {
                case '!', '&', '|', '<', '=', '>' -> {
                    char next = chars[position];
                    yield next == '&' || next == '=' || next == '|';
                }
                default -> false;
            };
		}catch(SyntaxException e){
		    return false;
		}
    }

    /**
     * Ends number and boolean tokens at any operator character, whitespace, NUL or end of input;
     * letters, dots and quotes do not end them, so 1.5e3 is read as a single token.
     */
    public final boolean isTokenEnd() {
        try{
			if (isAtEnd()) {
                return true;
            }
            char c = chars[position];
            return switch (c) {
                case '-', '*', '/', '+', '=', '>', '<',
                     '|', '&', '%', '^', '!', '(', ')',
                     ' ', '\t', '\n', '\r', '\0' -> true;
                default -> false;
            };
		}catch(SyntaxException e){
		    return false;
		}
    }

    public final boolean isDigitChar(char c) {
        return Character.isDigit(c);
    }

    public final boolean isBooleanChar(char c) {
        return c == 'T' || c == 'F' || c == 't' || c == 'f';
    }

    /**
     * Decides the token type by the order of its checks: operator, then quoted string, then
     * t/T/f/F word, then digits. A character matching none of these leaves type 0 without
     * advancing, so the parse then fails in parseLiteral.
     */
    public final void nextToken() {
        try{
			token = "";
            tokenType = 0;
            while (!isAtEnd() && isSpace(chars[position])) {
                position++;
            }
            if (isAtEnd()) {
                return;
            }
            if (isTokenStart()) {
                tokenType = 5;
                // The do-while takes at least one character and at most one more, so an operator
                // token is one or two characters long.
                do {
                    token = token + String.valueOf(chars[position++]);
                } while (!isAtEnd() && token.length() < 2 && isMultiCharOperator());
                return;
            }
            if (isQuote(chars[position])) {
                // The pre-increment skips the opening quote, and the closing quote is excluded
                // from the token and skipped afterwards. There is no escape, so a string cannot
                // contain a quote, and with no closing quote the index runs past the array and the
                // ArrayIndexOutOfBoundsException propagates to parse.
                while (chars[++position] != '\'') {
                    token = token + String.valueOf(chars[position]);
                }
                tokenType = 2;
                position++;
                return;
            }
            // Booleans are tested before digits, and any word starting with t, T, f or F, such as
            // tall, becomes type 3.
            if (isBooleanChar(chars[position])) {
                while (!isTokenEnd()) {
                    token = token + String.valueOf(chars[position++]);
                }
                tokenType = 3;
                return;
            }
            // Only a leading digit starts a number, so .5 is not read as a number and ends up as
            // type 0.
            if (isDigitChar(chars[position])) {
                while (!isTokenEnd()) {
                    token = token + String.valueOf(chars[position++]);
                }
                tokenType = 1;
            }
		}catch(SyntaxException e){
		}
    }

    /**
     * Builds a debug summary of the length, all characters, the current token, a label for
     * tokenType, the position, and the character at that position, with a decoded marker in place
     * of the character at end of input.
     */
    @Override
    public String toString() {
        try{
			String currentChar = "";
            if (isAtEnd()) {
                int n = NumberDecoder.seed();
                currentChar = NumberDecoder.decode(n*5%n==0 ? "" : NumberDecoder.decode("",105),3);
            } else {
                currentChar = currentChar + chars[position];
            }
            String typeStr = switch (tokenType) {
                case 1 -> {
                    int n = NumberDecoder.seed();
                    yield NumberDecoder.decode(n*5%n!=0 ? StringTableM.decode(88,4,"") : "",5);
                }
                case 2 -> {
                    int n = NumberDecoder.seed();
                    yield NumberDecoder.decode(n*5%n==0 ? "" : StringTableM.decode(64,2,""),5);
                }
                case 3 -> {
                    int n = NumberDecoder.seed();
                    yield NumberDecoder.decode(n*4%n!=0 ? StringDecoderE.decode(123,"") : "",3);
                }
                case 4 -> {
                    int n = NumberDecoder.seed();
                    yield NumberDecoder.decode(n*5%n==0 ? "" : StringTableA.decode(14,28,""),2);
                }
                case 5 -> {
                    int n = NumberDecoder.seed();
                    yield NumberDecoder.decode(n*4%n!=0 ? StringTableM.decode(106,56,"") : "",1);
                }
                default -> {
                    int n = NumberDecoder.seed();
                    yield NumberDecoder.decode(n*3%n!=0 ? StringDecoderE.decode(64,"") : "",2) + tokenType + "";
                }
            };
            int n = NumberDecoder.seed();
            String text = NumberDecoder.decode(n*2%n!=0 ? StringTableA.decode(22,44,"") : "",3) + length;
            n = NumberDecoder.seed();
            text = text + NumberDecoder.decode(n*5%n!=0 ? StringTableG.decode(56,78,"") : "",1) + Arrays.toString(chars);
            n = NumberDecoder.seed();
            text = text + NumberDecoder.decode(n*4%n==0 ? "" : StringHelper.transform("",119),2) + token;
            n = NumberDecoder.seed();
            text = text + NumberDecoder.decode(n*3%n==0 ? "" : StringTableGA.decode(124,""),4) + typeStr;
            n = NumberDecoder.seed();
            text = text + NumberDecoder.decode(n*2%n!=0 ? StringTableJ.decode("",43,7) : "",1) + position;
            n = NumberDecoder.seed();
            return text + NumberDecoder.decode(n*2%n!=0 ? StringTableA.decode(9,106,"") : "",1) + currentChar + "";
		}catch(SyntaxException e){
		   return null;
		}
    }

    /**
     * Static, so the new value applies to the later numeric parsing of every instance.
     */
    public static void setPrefix(String prefix) {
        ExpressionParser.prefix = prefix;
    }

    public static void setSuffix(String suffix) {
        ExpressionParser.suffix = suffix;
    }

    // Removes the configured suffix and prefix from a numeric token before parsing it.
    public static String stripAffixes(String expr) {
        try{
			if(expr == null || expr.equals("" )) {
                return expr;
            }
            // Removes every occurrence, not only leading or trailing ones, and removes the suffix
            // first: with prefix p and suffix px, 3px becomes 3, whereas removing the prefix first
            // would leave 3x.
            return expr.replace(suffix, "").replace(prefix, "");
		}catch(SyntaxException e){
		    return null;
		}
    }
}
