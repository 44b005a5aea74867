package app.command;

import app.strings.StringHelper;
import textcodec.StringDecoderB;
import textdecode.StringTableG;
import textdecode.StringTableJ;

public class Token {
    public String name = null;
    public String kind = null;
    public String value = null;

    public Token(String name, String kind, String value) {
        this.setName(name);
        this.setKind(kind);
        this.setValue(value);
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        int seed;
        return new StringBuilder(StringTableG.decode(95, 4, (seed = StringTableG.seed()) * 3 % seed != 0 ? StringHelper.transform("", 67) : ""))
                .append(name)
                .append(StringTableG.decode(64, 3, (seed = StringTableG.seed()) * 4 % seed != 0 ? StringTableJ.decode("", 55, 74) : ""))
                .append(kind)
                .append(StringTableG.decode(52, 5, (seed = StringTableG.seed()) * 5 % seed != 0 ? StringDecoderB.decode("", 36, 91) : ""))
                .append(value)
                .append("")
                .toString();
    }
}
