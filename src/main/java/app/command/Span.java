package app.command;

import textdecode.StringDecoder;
import textdecode.StringTableJ;
import textcodec.StringDecoderB;
import textdecode.StringTableM;
import textdecode.StringTableA;

public class Span {
    public int start = 0;
    public int end = 0;
    public String text = null;
    public int line = 0;

    public Span(String source, int start, int end, int line) {
        this.start = start;
        this.end = end;
        this.line = line;
        if (source != null && end < source.length()) {
            this.text = source.substring(start, end + 1);
        }
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getLine() {
        return line;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        int seed;
        return new StringBuilder(StringDecoder.decode((seed = StringDecoder.seed()) * 4 % seed != 0 ? StringTableJ.decode("", 62, 76) : "", 124, 4))
                .append(start)
                .append(StringDecoder.decode((seed = StringDecoder.seed()) * 3 % seed == 0 ? "" : StringDecoderB.decode("", 51, 38), 8, 1))
                .append(end)
                .append(StringDecoder.decode((seed = StringDecoder.seed()) * 4 % seed == 0 ? "" : StringTableM.decode(27, 12, ""), 63, 5))
                .append(text)
                .append(StringDecoder.decode((seed = StringDecoder.seed()) * 5 % seed != 0 ? StringTableA.decode(44, 30, "") : "", 66, 1))
                .append(line)
                .append("")
                .toString();
    }
}
