package app.command;

import java.util.ArrayList;
import lombok.SneakyThrows;
import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import app.ui.expr.MessageFormatter;
import app.text.IntParser;
import app.strings.StringHelper;
import app.errors3.NotFoundException;
import app.errors3.ParseException2;
import app.errors3.ValidationException;
import textcodec.NumberDecoder;
import textcodec.StringDecoderB;
import textcodec.StringDecoderE;
import texttable.StringTableGA;
import textdecode.StringDecoder;
import textdecode.StringTableA;
import textdecode.StringTableJ;
import textdecode.StringTableM;

public class CommandRunner implements Command {
    public ConfigurationPage context;
    public String command = null;
    public String input;
    public ArrayList<IndexedLabel> tokens = null;

    public CommandRunner(ConfigurationPage context, String command, String input) {
        this.context = context;
        this.tokens = new ArrayList<>();
        this.command = command;
        this.input = input;
    }

    public void addToken(IndexedLabel token) {
        this.tokens.add(token);
    }

    // Always throws; reports that the backing operation did not succeed.
    @SneakyThrows
    public static void failUsage(String message) {
        int seed;
        throw new ValidationException(0, NumberDecoder.decode((seed = NumberDecoder.seed()) * 5 % seed != 0
                ? StringTableGA.decode(100, "")
                : "", 5), new StringBuilder(NumberDecoder.decode((seed = NumberDecoder.seed()) * 4 % seed != 0
                ? StringTableJ.decode("", 62, 21)
                : "", 4)).append(message)
                .append(NumberDecoder.decode((seed = NumberDecoder.seed()) * 4 % seed != 0
                        ? StringTableA.decode(17, 94, "")
                        : "", 1)).toString());
    }

    // Always throws; reports a token that is not at its expected position.
    @SneakyThrows
    public static void failToken(IndexedLabel token) {
        int seed;
        throw new ValidationException(0, StringDecoder.decode((seed = StringDecoder.seed()) * 4 % seed != 0
                ? StringDecoderE.decode(125, "")
                : "", 40, 5), new StringBuilder(StringDecoder.decode((seed = StringDecoder.seed()) * 3 % seed != 0
                ? StringDecoderE.decode(97, "")
                : "", 65, 6)).append(token)
                .toString());
    }

    // Always throws; reports a wrong number of arguments.
    @SneakyThrows
    public static void failArgument(String message) {
        int seed;
        throw new ValidationException(0, StringTableGA.decode(1, (seed = StringTableGA.seed()) * 3 % seed != 0
                ? StringTableA.decode(70, 80, "")
                : ""), new StringBuilder(StringTableGA.decode(2, (seed = StringTableGA.seed()) * 4 % seed != 0
                ? StringTableM.decode(91, 123, "")
                : ""))
                .append(message)
                .append(StringTableGA.decode(2, (seed = StringTableGA.seed()) * 3 % seed != 0
                        ? StringDecoder.decode("", 8, 12)
                        : ""))
                .toString());
    }

    @Override
    @SneakyThrows
    public void execute() {
        int seed;
        if (command == null || command.length() == 0) {
            throw new NotFoundException(0, StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 5 % seed == 0
                    ? ""
                    : StringTableM.decode(90, 38, ""), 2), new StringBuilder(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed != 0
                    ? NumberDecoder.decode("", 24)
                    : "", 2)).append(command)
                    .toString());
        }
        String transform = command.toLowerCase();
        if (transform.equals(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed == 0
                ? ""
                : StringTableA.decode(74, 117, ""), 3))) {
            String blank = "";
            String syntaxToken1 = "";
            ArrayList<IndexedLabel> tokenList = this.tokens;
            if (tokenList == null || this.tokens.size() != 3) {
                failArgument(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 2 % seed != 0
                        ? StringDecoderB.decode(blank, 123, 106)
                        : syntaxToken1, 5));
            }
            IndexedLabel first = this.tokens.get(0);
            if (first.getIndex() != 1) {
                failToken(first);
            }
            String textValue = MessageFormatter.formatPlain(this.context, first.getLabel(), MessageFormatter.NO_CONTEXT);
            IndexedLabel second = this.tokens.get(1);
            if (second.getIndex() != 2) {
                failToken(second);
            }
            int number = IntParser.toInt(MessageFormatter.formatPlain(this.context, second.getLabel(), MessageFormatter.NO_CONTEXT));
            IndexedLabel third = this.tokens.get(2);
            if (third.getIndex() != 3) {
                failToken(third);
            }
            String thirdText = MessageFormatter.formatPlain(this.context, third.getLabel(), MessageFormatter.NO_CONTEXT);
            if (!Preferences.getInstance().addEntry(this.context, textValue, number, thirdText)) {
                failUsage(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed != 0
                        ? NumberDecoder.decode("", 113)
                        : blank, 5));
            }
        } else if (transform.equals(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed == 0
                ? ""
                : StringTableGA.decode(106, ""), 1))) {
            String blank = "";
            String syntaxToken2 = blank;
            if (this.tokens == null || this.tokens.size() != 3) {
                failArgument(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed != 0
                        ? StringTableM.decode(38, 27, "")
                        : syntaxToken2, 3));
            }
            IndexedLabel first = this.tokens.get(0);
            if (first.getIndex() != 1) {
                failToken(first);
            }
            String textValue2 = MessageFormatter.formatPlain(this.context, first.getLabel(), MessageFormatter.NO_CONTEXT);
            IndexedLabel second = this.tokens.get(1);
            if (second.getIndex() != 2) {
                failToken(second);
            }
            int number = IntParser.toInt(MessageFormatter.formatPlain(this.context, second.getLabel(), MessageFormatter.NO_CONTEXT));
            IndexedLabel third = this.tokens.get(2);
            if (third.getIndex() != 3) {
                failToken(third);
            }
            String thirdText = MessageFormatter.formatPlain(this.context, third.getLabel(), MessageFormatter.NO_CONTEXT);
            if (!Preferences.getInstance().updateEntry(this.context, textValue2, number, thirdText)) {
                failUsage(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 3 % seed == 0
                        ? ""
                        : StringTableA.decode(18, 58, ""), 5));
            }
        } else if (transform.equals(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 5 % seed != 0
                ? StringDecoder.decode("", 22, 106)
                : "", 2))) {
            String blank = "";
            String syntaxToken3 = blank;
            if (this.tokens == null || this.tokens.size() != 2) {
                failArgument(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 2 % seed != 0
                        ? StringDecoderB.decode(blank, 87, 34)
                        : syntaxToken3, 5));
            }
            IndexedLabel first = this.tokens.get(0);
            if (first.getIndex() != 1) {
                failToken(first);
            }
            String textValue3 = MessageFormatter.formatPlain(this.context, first.getLabel(), MessageFormatter.NO_CONTEXT);
            IndexedLabel second = this.tokens.get(1);
            if (second.getIndex() != 2) {
                failToken(second);
            }
            int number = IntParser.toInt(MessageFormatter.formatPlain(this.context, second.getLabel(), MessageFormatter.NO_CONTEXT));
            if (!Preferences.getInstance().addValue(this.context, textValue3, number)) {
                failUsage(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed != 0
                        ? StringTableGA.decode(46, "")
                        : blank, 3));
            }
        } else if (transform.equals(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed != 0
                ? StringDecoder.decode("", 56, 84)
                : "", 2))) {
            ConfigurationPage page = this.context;
            String blank = "";
            String syntaxToken4 = blank;
            if (this.tokens == null || this.tokens.size() != 2) {
                failArgument(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 5 % seed == 0
                        ? syntaxToken4
                        : StringDecoder.decode("", 27, 44), 4));
            }
            IndexedLabel first = this.tokens.get(0);
            if (first.getIndex() != 1) {
                failToken(first);
            }
            String textValue4 = MessageFormatter.formatPlain(page, first.getLabel(), MessageFormatter.NO_CONTEXT);
            IndexedLabel second = this.tokens.get(1);
            if (second.getIndex() != 2) {
                failToken(second);
            }
            int number = IntParser.toInt(MessageFormatter.formatPlain(page, second.getLabel(), MessageFormatter.NO_CONTEXT));
            if (!Preferences.getInstance().updateValue(page, textValue4, number)) {
                failUsage(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 2 % seed != 0
                        ? StringTableGA.decode(92, "")
                        : blank, 4));
            }
        } else if (transform.equals(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 3 % seed != 0
                ? StringTableGA.decode(110, "")
                : "", 2))) {
            if (this.tokens != null && this.tokens.size() != 0) {
                failArgument(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 3 % seed != 0
                        ? NumberDecoder.decode("", 91)
                        : "", 4));
            }
            if (!Preferences.getInstance().reset()) {
                failUsage(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed != 0
                        ? StringTableM.decode(111, 40, "")
                        : "", 2));
            }
        } else if (transform.equals(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 3 % seed != 0
                ? StringTableJ.decode("", 121, 54)
                : "", 1))) {
            String blank = "";
            String syntaxToken5 = blank;
            if (this.tokens == null || this.tokens.size() != 1) {
                failArgument(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 2 % seed != 0
                        ? StringTableJ.decode(blank, 53, 65)
                        : syntaxToken5, 5));
            }
            IndexedLabel first = this.tokens.get(0);
            if (first.getIndex() != 1) {
                failToken(first);
            }
            String textValue5 = MessageFormatter.formatPlain(this.context, first.getLabel(), MessageFormatter.NO_CONTEXT);
            if (!Preferences.getInstance().removeEntry(textValue5)) {
                failUsage(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed != 0
                        ? StringDecoderB.decode(blank, 11, 112)
                        : "", 4));
            }
        } else {
            throw new ParseException2(0, StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed == 0
                    ? ""
                    : StringDecoderB.decode("", 82, 78), 3), new StringBuilder(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 5 % seed != 0
                    ? StringDecoder.decode("", 37, 23)
                    : "", 6)).append(this.command)
                    .toString());
        }
    }
}
