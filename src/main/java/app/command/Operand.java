package app.command;

import app.errors3.IoFailureException;
import lombok.SneakyThrows;
import texttable.StringTableGA;
import textcodec.StringDecoderB;
import textdecode.StringDecoder;
import textdecode.StringTableG;
import textdecode.StringTableJ;

public class Operand {
    public static final Window2 NONE = null;
    public char symbol = Character.MIN_VALUE;
    public String text = null;
    public Window2 kind = NONE;
    public String label = "";
    public Token token = null;

    public Operand(char symbol, String text, Window2 kind, String label, Token token) {
        this.symbol = symbol;
        this.text = text;
        this.kind = kind;
        this.label = label;
        this.setToken(token);
    }

    public Window2 getKind() {
        return kind;
    }

    public char getSymbol() {
        return symbol;
    }

    public String getLabel() {
        return label;
    }

    public Token getToken() {
        return token;
    }

    public String getText() {
        return text;
    }

    @SneakyThrows
    public Integer toInt() {
        Integer result;
        try {
            result = Integer.valueOf(text);
        } catch (Exception ex) {
            int seed;
            throw new IoFailureException(0, StringDecoderB.decode((seed = StringDecoderB.seed()) * 4 % seed != 0
                    ? StringTableJ.decode("", 54, 98)
                    : "", 2, 126), new StringBuilder(StringDecoderB.decode((seed = StringDecoderB.seed()) * 4 % seed == 0
                    ? ""
                    : StringDecoder.decode("", 116, 85), 3, 11))
                    .append(text)
                    .append(StringDecoderB.decode((seed = StringDecoderB.seed()) * 5 % seed != 0
                            ? StringDecoderB.decode("", 91, 8)
                            : "", 1, 106))
                    .append(ex.getMessage())
                    .toString());
        }
        return result;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    @Override
    public String toString() {
        int seed;
        return new StringBuilder(StringTableGA.decode(4, (seed = StringTableGA.seed()) * 2 % seed != 0 ? StringDecoderB.decode("", 63, 51) : ""))
                .append(symbol)
                .append(StringTableGA.decode(2, (seed = StringTableGA.seed()) * 2 % seed != 0 ? StringTableG.decode(102, 99, "") : ""))
                .append(text)
                .append(StringTableGA.decode(3, (seed = StringTableGA.seed()) * 5 % seed != 0 ? StringDecoderB.decode("", 78, 46) : ""))
                .append(label)
                .append(StringTableGA.decode(4, (seed = StringTableGA.seed()) * 4 % seed == 0 ? "" : StringTableGA.decode(63, "")))
                .append(kind)
                .append("")
                .toString();
    }
}
