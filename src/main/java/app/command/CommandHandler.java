package app.command;

import app.configuration.ConfigurationPage;
import app.errors3.NotFoundException;
import app.errors3.ParseException2;
import app.errors3.ValidationException;
import app.prefs.Preferences;
import app.text.IntParser;
import app.ui.expr.MessageFormatter;
import textdecoders.NumberDecoder;
import textdecoders.StringDecoderB;
import textdecoders.StringDecoderE;
import textmasks.StringTableGA;
import textshuffle.StringShuffler;
import texttables.StringDecoder;
import texttables.StringTableA;
import texttables.StringTableG;
import texttables.StringTableJ;
import texttables.StringTableM;
import java.util.ArrayList;
import lombok.SneakyThrows;

public class CommandHandler implements Command {

    public ConfigurationPage context;
    public String operation = null;
    public String slot = null;
    public ArrayList<IndexedLabel> arguments = null;

    public CommandHandler(ConfigurationPage context, String operation, String slot) {
        this.context = context;
        this.arguments = new ArrayList<>();
        this.operation = operation;
        this.slot = slot;
    }

    /**
     * Throws a validation error that carries the given message.
     */
    @SneakyThrows
    public static void failWithMessage(String message) {
        try {
            int check;
            throw new ValidationException(0, StringTableA.decode(1, 41, (check = StringTableA.seed()) * 2 % check == 0 ? "" : StringDecoder.decode("", 50, 34)), StringTableA.decode(3, 110, (check = StringTableA.seed()) * 2 % check == 0 ? "" : StringDecoderE.decode(46, "")) + message + StringTableA.decode(3, 123, (check = StringTableA.seed()) * 3 % check != 0 ? StringTableM.decode(62, 15, "") : ""));
        } catch (AbortException e) {
            // an AbortException ends the call silently
            return;
        }
    }

    /**
     * Throws a validation error naming the argument that sits at the wrong position.
     */
    @SneakyThrows
    public static void failWithArgument(IndexedLabel index) {
        try {
            int check;
            throw new ValidationException(0, StringTableGA.decode(6, (check = StringTableGA.seed()) * 4 % check == 0 ? "" : StringDecoderB.decode("", 20, 69)), StringTableGA.decode(6, (check = StringTableGA.seed()) * 5 % check == 0 ? "" : StringShuffler.decode("", 66)) + index);
        } catch (AbortException e) {
            return;
        }
    }

    /**
     * Throws a validation error for a wrong number of arguments.
     * @param expected text added to the message
     */
    @SneakyThrows
    public static void failWithArgCount(String expected) {
        try {
            int check;
            throw new ValidationException(0, NumberDecoder.decode((check = NumberDecoder.seed()) * 5 % check == 0 ? "" : StringTableG.decode(125, 62, ""), 5), NumberDecoder.decode((check = NumberDecoder.seed()) * 3 % check == 0 ? "" : StringDecoderE.decode(52, ""), 4) + expected + NumberDecoder.decode((check = NumberDecoder.seed()) * 2 % check != 0 ? StringDecoderB.decode("", 28, 62) : "", 2));
        } catch (AbortException e) {
            return;
        }
    }

    @SneakyThrows
    @Override
    public void execute() {
        try {
            int check;
            if (operation == null || operation.length() == 0) {
                throw new NotFoundException(0, StringTableA.decode(5, 23, (check = StringTableA.seed()) * 5 % check == 0 ? "" : StringDecoderE.decode(15, "")), StringTableA.decode(2, 126, (check = StringTableA.seed()) * 4 % check == 0 ? "" : StringTableJ.decode("", 63, 81)) + operation);
            }
            String op = operation.toLowerCase();
            if (op.equals(StringTableA.decode(5, 112, (check = StringTableA.seed()) * 4 % check == 0 ? "" : StringTableJ.decode("", 105, 8)))) {
                if (arguments == null || arguments.size() != 2) failWithArgCount(StringTableA.decode(5, 30, (check = StringTableA.seed()) * 5 % check == 0 ? "" : StringDecoderB.decode("", 101, 42)));
                IndexedLabel curr01 = this.arguments.get(0);
                if (curr01.getIndex() != 1) failWithArgument(curr01);
                int para0111 = IntParser.toInt(MessageFormatter.formatPlain(context, curr01.getLabel(), MessageFormatter.NO_CONTEXT));
                IndexedLabel curr02 = this.arguments.get(1);
                if (curr02.getIndex() != 2) failWithArgument(curr02);
                int para0211 = IntParser.toInt(MessageFormatter.formatPlain(context, curr02.getLabel(), MessageFormatter.NO_CONTEXT));

                if (!Preferences.getInstance().linkEntries(context, para0111, para0211))
                    failWithMessage(StringTableA.decode(5, 86, (check = StringTableA.seed()) * 5 % check != 0 ? StringTableA.decode(117, 29, "") : ""));

            } else if (op.equals(StringTableA.decode(5, 57, (check = StringTableA.seed()) * 3 % check != 0 ? StringDecoderE.decode(89, "") : ""))) {
                if (arguments == null || arguments.size() != 2)
                    failWithArgCount(StringTableA.decode(1, 42, (check = StringTableA.seed()) * 5 % check != 0 ? StringTableM.decode(78, 105, "") : ""));

                IndexedLabel curr03 = this.arguments.get(0);
                if (curr03.getIndex() != 1) failWithArgument(curr03);
                int para0112 = IntParser.toInt(MessageFormatter.formatPlain(context, curr03.getLabel(), MessageFormatter.NO_CONTEXT));
                IndexedLabel curr04 = this.arguments.get(1);
                if (curr04.getIndex() != 2) failWithArgument(curr04);
                int para0212 = IntParser.toInt(MessageFormatter.formatPlain(context, curr04.getLabel(), MessageFormatter.NO_CONTEXT));

                if (!Preferences.getInstance().swapEntries(context, para0112, para0212))
                    failWithMessage(StringTableA.decode(3, 115, (check = StringTableA.seed()) * 2 % check == 0 ? "" : StringTableA.decode(73, 46, "")));

            } else if (op.equals(StringTableA.decode(2, 79, (check = StringTableA.seed()) * 3 % check == 0 ? "" : StringTableM.decode(60, 126, "")))) {
                if (arguments == null || arguments.size() != 3) failWithArgCount(StringTableA.decode(2, 88, (check = StringTableA.seed()) * 2 % check == 0 ? "" : StringTableG.decode(123, 50, "")));
                IndexedLabel curr05 = this.arguments.get(0);
                if (curr05.getIndex() != 1) failWithArgument(curr05);
                int para0113 = IntParser.toInt(MessageFormatter.formatPlain(context, curr05.getLabel(), MessageFormatter.NO_CONTEXT));
                IndexedLabel curr06 = this.arguments.get(1);
                if (curr06.getIndex() != 2) failWithArgument(curr06);
                int para0213 = IntParser.toInt(MessageFormatter.formatPlain(context, curr06.getLabel(), MessageFormatter.NO_CONTEXT));
                IndexedLabel curr07 = this.arguments.get(2);
                if (curr07.getIndex() != 3) failWithArgument(curr07);
                int para0313 = IntParser.toInt(MessageFormatter.formatPlain(context, curr07.getLabel(), MessageFormatter.NO_CONTEXT));

                if (!Preferences.getInstance().moveEntry(context, para0113, para0213, para0313))
                    failWithMessage(StringTableA.decode(4, 55, (check = StringTableA.seed()) * 4 % check != 0 ? StringTableA.decode(94, 57, "") : ""));

            } else if (op.equals(StringTableA.decode(5, 62, (check = StringTableA.seed()) * 4 % check == 0 ? "" : NumberDecoder.decode("", 75)))) {
                if (arguments == null || arguments.size() != 1)
                    failWithArgCount(StringTableA.decode(4, 63, (check = StringTableA.seed()) * 5 % check != 0 ? StringTableM.decode(18, 69, "") : ""));

                IndexedLabel curr08 = this.arguments.get(0);
                if (curr08.getIndex() != 1) failWithArgument(curr08);
                int para0114 = IntParser.toInt(MessageFormatter.formatPlain(context, curr08.getLabel(), MessageFormatter.NO_CONTEXT));

                if (!Preferences.getInstance().removeEntry(context, para0114))
                    failWithMessage(StringTableA.decode(4, 90, (check = StringTableA.seed()) * 5 % check == 0 ? "" : StringTableGA.decode(85, "")));

            } else if (op.equals(StringTableA.decode(5, 43, (check = StringTableA.seed()) * 3 % check != 0 ? StringTableJ.decode("", 110, 43) : ""))) {
                if (arguments == null || arguments.size() != 2) failWithArgCount(StringTableA.decode(4, 43, (check = StringTableA.seed()) * 3 % check == 0 ? "" : StringTableM.decode(56, 5, "")));
                IndexedLabel curr09 = this.arguments.get(0);
                if (curr09.getIndex() != 1) failWithArgument(curr09);
                int para0115 = IntParser.toInt(MessageFormatter.formatPlain(context, curr09.getLabel(), MessageFormatter.NO_CONTEXT));
                IndexedLabel curr10 = this.arguments.get(1);
                if (curr10.getIndex() != 2) failWithArgument(curr10);
                int para0215 = IntParser.toInt(MessageFormatter.formatPlain(context, curr10.getLabel(), MessageFormatter.NO_CONTEXT));

                if (!Preferences.getInstance().copyEntry(context, para0115, para0215))
                    failWithMessage(StringTableA.decode(3, 90, (check = StringTableA.seed()) * 4 % check != 0 ? StringDecoder.decode("", 3, 70) : ""));

            } else if (op.equals(StringTableA.decode(4, 19, (check = StringTableA.seed()) * 5 % check == 0 ? "" : StringDecoderB.decode("", 71, 109)))) {
                if (arguments == null || arguments.size() != 5) failWithArgCount(StringTableA.decode(3, 93, (check = StringTableA.seed()) * 3 % check == 0 ? "" : StringTableA.decode(49, 78, "")));
                IndexedLabel curr11 = this.arguments.get(0);
                if (curr11.getIndex() != 1) failWithArgument(curr11);
                int para0116 = IntParser.toInt(MessageFormatter.formatPlain(context, curr11.getLabel(), MessageFormatter.NO_CONTEXT));
                IndexedLabel curr12 = this.arguments.get(1);
                if (curr12.getIndex() != 2) failWithArgument(curr12);
                int para0216 = IntParser.toInt(MessageFormatter.formatPlain(context, curr12.getLabel(), MessageFormatter.NO_CONTEXT));
                IndexedLabel curr13 = this.arguments.get(2);
                if (curr13.getIndex() != 3) failWithArgument(curr13);
                String para0316 = MessageFormatter.formatPlain(context, curr13.getLabel(), MessageFormatter.NO_CONTEXT);
                IndexedLabel curr14 = this.arguments.get(3);
                if (curr14.getIndex() != 4) failWithArgument(curr14);
                String para0416 = MessageFormatter.formatPlain(context, curr14.getLabel(), MessageFormatter.NO_CONTEXT);
                IndexedLabel curr15 = this.arguments.get(4);
                if (curr15.getIndex() != 5) failWithArgument(curr15);
                String para0516 = MessageFormatter.formatPlain(context, curr15.getLabel(), MessageFormatter.NO_CONTEXT);

                if (!Preferences.getInstance().updateEntry(context, para0116, para0216, para0316, para0416, para0516))
                    failWithMessage(StringTableA.decode(2, 105, (check = StringTableA.seed()) * 5 % check != 0 ? StringDecoderE.decode(110, "") : ""));

            } else if (op.equals(StringTableA.decode(5, 57, (check = StringTableA.seed()) * 5 % check == 0 ? "" : NumberDecoder.decode("", 93)))) {
                if (arguments == null || arguments.size() < 2) failWithArgCount(StringTableA.decode(5, 90, (check = StringTableA.seed()) * 2 % check != 0 ? StringTableGA.decode(94, "") : ""));
                IndexedLabel curr16 = this.arguments.get(0);
                if (curr16.getIndex() != 1) failWithArgument(curr16);
                int para0117 = IntParser.toInt(MessageFormatter.formatPlain(context, curr16.getLabel(), MessageFormatter.NO_CONTEXT));
                IndexedLabel curr17 = this.arguments.get(1);
                if (curr17.getIndex() != 2) failWithArgument(curr17);
                String para0217 = MessageFormatter.formatPlain(context, curr17.getLabel(), MessageFormatter.NO_CONTEXT);

                if (!Preferences.getInstance().renameEntry(context, para0117, para0217))
                    failWithMessage(StringTableA.decode(3, 75, (check = StringTableA.seed()) * 2 % check == 0 ? "" : StringTableGA.decode(20, "")));

            } else if (op.equals(StringTableA.decode(3, 60, (check = StringTableA.seed()) * 5 % check == 0 ? "" : StringTableG.decode(6, 97, "")))) {
                if (arguments == null || arguments.size() != 3)
                    failWithArgCount(StringTableA.decode(1, 100, (check = StringTableA.seed()) * 2 % check == 0 ? "" : StringDecoderE.decode(120, "")));
                IndexedLabel curr18 = this.arguments.get(0);
                if (curr18.getIndex() != 1) failWithArgument(curr18);
                int para0118 = IntParser.toInt(MessageFormatter.formatPlain(context, curr18.getLabel(), MessageFormatter.NO_CONTEXT));
                IndexedLabel curr19 = this.arguments.get(1);
                if (curr19.getIndex() != 2) failWithArgument(curr19);
                int para0218 = IntParser.toInt(MessageFormatter.formatPlain(context, curr19.getLabel(), MessageFormatter.NO_CONTEXT));
                IndexedLabel curr20 = this.arguments.get(2);
                if (curr20.getIndex() != 3) failWithArgument(curr20);
                int para0318 = IntParser.toInt(MessageFormatter.formatPlain(context, curr20.getLabel(), MessageFormatter.NO_CONTEXT));

                if (!Preferences.getInstance().resizeEntry(context, para0118, para0218 + para0318 ))
                    failWithMessage(StringTableA.decode(4, 107, (check = StringTableA.seed()) * 2 % check != 0 ? StringDecoderB.decode("", 31, 50) : ""));

            } else if (op.equals(StringTableA.decode(6, 72, (check = StringTableA.seed()) * 3 % check != 0 ? StringTableG.decode(55, 76, "") : ""))) {
                if (arguments == null || arguments.size() != 1) failWithArgCount(StringTableA.decode(4, 24, (check = StringTableA.seed()) * 5 % check == 0 ? "" : StringTableM.decode(74, 78, "")));
                IndexedLabel curr21 = this.arguments.get(0);
                if (curr21.getIndex() != 1) failWithArgument(curr21);
                int para0119 = IntParser.toInt(MessageFormatter.formatPlain(context, curr21.getLabel(), MessageFormatter.NO_CONTEXT));

                if (!Preferences.getInstance().selectEntry(context, para0119))
                    failWithMessage(StringTableA.decode(6, 117, (check = StringTableA.seed()) * 4 % check == 0 ? "" : StringDecoderE.decode(47, "")));

            } else if (op.equals(StringTableA.decode(4, 6, (check = StringTableA.seed()) * 5 % check != 0 ? StringTableM.decode(76, 99, "") : ""))) {
                if (arguments == null || arguments.size() < 2 || arguments.size() > 7)
                    failWithArgCount(StringTableA.decode(3, 73, (check = StringTableA.seed()) * 3 % check != 0 ? StringTableGA.decode(64, "") : ""));

                int typ = -1;
                String imgA = "";
                String imgB = "";
                String imgC = "";
                int typA = -1;
                int typB = -1;
                String initialData = "";

                if(arguments.size() >= 2){
                    IndexedLabel curr22 = this.arguments.get(0);
                    if (curr22.getIndex() != 1) failWithArgument(curr22);
                    typ = IntParser.toInt(MessageFormatter.formatPlain(context, curr22.getLabel(), MessageFormatter.NO_CONTEXT));
                    IndexedLabel curr23 = this.arguments.get(1);
                    if (curr23.getIndex() != 2) failWithArgument(curr23);
                    imgA = MessageFormatter.formatPlain(context, curr23.getLabel(), MessageFormatter.NO_CONTEXT);
                }
                if(arguments.size() >= 3) {
                    IndexedLabel curr24 = this.arguments.get(2);
                    if (curr24.getIndex() != 3) failWithArgument(curr24);
                    imgB = MessageFormatter.formatPlain(context, curr24.getLabel(), MessageFormatter.NO_CONTEXT);
                }
                if(arguments.size() >= 4) {
                    IndexedLabel curr25 = this.arguments.get(3);
                    if (curr25.getIndex() != 4) failWithArgument(curr25);
                    imgC = MessageFormatter.formatPlain(context, curr25.getLabel(), MessageFormatter.NO_CONTEXT);
                }
                if(arguments.size() >= 5) {
                    IndexedLabel curr26 = this.arguments.get(4);
                    if (curr26.getIndex() != 5) failWithArgument(curr26);
                    String dataA = MessageFormatter.formatPlain(context, curr26.getLabel(), MessageFormatter.NO_CONTEXT);
                    if(!dataA.isEmpty() && dataA != null) typA = IntParser.toInt(dataA);
                }
                if(arguments.size() >= 6) {
                    IndexedLabel curr27 = this.arguments.get(5);
                    if (curr27.getIndex() != 6) failWithArgument(curr27);
                    String dataB = MessageFormatter.formatPlain(context, curr27.getLabel(), MessageFormatter.NO_CONTEXT);
                    if(!dataB.isEmpty() && dataB != null) typB = IntParser.toInt(dataB);
                }
                if(arguments.size() == 7) {
                    IndexedLabel curr28 = this.arguments.get(6);
                    if (curr28.getIndex() != 7) failWithArgument(curr28);
                    initialData = MessageFormatter.formatPlain(context, curr28.getLabel(), MessageFormatter.NO_CONTEXT);
                }

                int lastCreated = Preferences.getInstance().createEntry(context, typ, imgA, imgB, imgC, typA, typB, initialData);
                Preferences.getInstance().storeValue(context, Integer.parseInt(slot), String.valueOf(lastCreated));

            } else {
                throw new ParseException2(0, StringTableA.decode(5, 124, (check = StringTableA.seed()) * 5 % check != 0 ? StringShuffler.decode("", 14) : ""), StringTableA.decode(1, 107, (check = StringTableA.seed()) * 3 % check == 0 ? "" : StringDecoder.decode("", 78, 120)) + operation);
            }
        } catch (AbortException e) {
            // an AbortException ends the command silently
            return;
        }
    }

    public void addArgument(IndexedLabel label) {
        try {
            arguments.add(label);
        } catch (AbortException e) {
            // ignored
        }
    }
}
