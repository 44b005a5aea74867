/*
 * Runs one of a fixed set of string commands on arguments gathered through addArgument and sends
 * the result back with Preferences.reply, keyed by the parsed requestId. The constructor stores
 * the configuration page, the command input and the request id. execute lower-cases the input and
 * compares it against each command name in turn. The chosen branch checks the argument count and
 * that the label at each position k carries index k + 1, expands each label with
 * MessageFormatter.formatPlain, and computes the reply. The pad, strip and findIndex commands run
 * in public methods that validate and reply on their own, and the run check calls hasRun with the
 * Direction and CharSet constants.
 */
package app.command;

import app.configuration.ConfigurationPage;
import app.errors3.NotFoundException;
import app.errors3.ParseException2;
import app.errors3.ValidationException;
import app.prefs.Preferences;
import app.text.IntParser;
import app.ui.expr.MessageFormatter;
import java.util.ArrayList;
import java.util.regex.Pattern;
import lombok.SneakyThrows;
import regex.matching.PatternMatcher;
import text.number.LenientNumbers;

/** Performs text operations on formatted argument values. The
    operation is chosen by the command name given to the constructor,
    and the result is sent back as the reply to the request. */
public class TextTransform implements Command
{
    /**
     * Ten digits followed by a second '0', so the table starts and ends with the same character.
     * hasRun treats such a table as circular: a forward run can continue from '9' to '0' to '1',
     * and a backward run from '0' to '9'.
     */
    public static final char [] DIGITS = new char [] {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', (char) ('0')
    };

    /**
     * The first and last entries differ, so hasRun does not wrap this table. A forward run ends
     * after 'z' and a backward run ends after 'a', and the next character must start a new run.
     */
    public static final char [] LOWER_LETTERS = new char []{
        'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
        'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
        'q', 'r', 's', 't', 'u', 'v', 'w', 'x',
        'y', 'z'
    };

    /**
     * hasRun picks this table only when a run starts on an uppercase letter, so a change of case
     * inside a run, as in "aBc", breaks it.
     */
    public static final char [] UPPER_LETTERS = new char []{
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
        'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
        'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
        'Y', 'Z'
    };

    /** Throws the error for a wrong number of arguments. */
    public static void raiseError (
        String aUserFacingTextKey
    ) throws ValidationException {
        int seed;

        // Always throws, so a failed count check in execute or in the helper methods never reaches
        // the args.get calls that follow it. The caller's key is joined between two fixed
        // fragments of the second message argument.
        throw new ValidationException (
            0,
            e.b.b ((seed = e.b.a ()) * 2 % seed == 0 ? "" : d.c.b ("", 20), 2),
            e.b.b ((seed = e.b.a ()) * 5 % seed == 0 ? "" : h.j_2.b ("", 35, 41), 3)
            + aUserFacingTextKey
            + e.b.b ((seed = e.b.a ()) * 5 % seed == 0 ? "" : h.d_2.b ("", 113, 103), 5));
    }

    /** Throws the error for an argument at the wrong position. */
    public static void raiseArgumentError (
        IndexedLabel aLabel
    ) throws ValidationException {
        int seed;

        // Always throws. The offending label is appended to the second message argument through
        // string conversion, so the text shown comes from IndexedLabel's toString.
        throw new ValidationException (
          0,
          h.j_2.b ((seed = h.j_2.a ()) * 3 % seed == 0 ? "" : h.m_2.b (57, 30, ""), 2, 125),
          h.j_2.b ((seed = h.j_2.a ()) * 3 % seed == 0 ? "" : d.c.b ("", 35), 1, 13) + aLabel);
    }

    /**
     * Raw command name. execute lower-cases it before matching, so case does not matter; null or
     * empty input raises NotFoundException.
     */
    public String input = null;
    /**
     * Request id kept as text. Every reply passes it through Integer.parseInt, so a non-numeric id
     * makes the reply step throw NumberFormatException after the result has been computed.
     */
    public String requestId = null;
    /**
     * Passed to every formatPlain expansion and to every reply.
     */
    public ConfigurationPage context;
    /**
     * Arguments in the order addArgument received them. Each command reads them by position and
     * requires the label at position k to report index k + 1.
     */
    public ArrayList <IndexedLabel> args = null;

    /**
     * Only stores its inputs and starts an empty argument list; the caller must add every argument
     * before calling execute.
     */
    public TextTransform (
        ConfigurationPage aContext,
        String aInput,
        String aRequestId
    ) {
        context = aContext;
        input = aInput;
        requestId = aRequestId;
        args = new ArrayList <> ();
    }

    /** {@inheritDoc} */
    @Override
    @SneakyThrows
    public void execute ()
    {
        int seed;

        // Rejects null or empty input before toLowerCase runs, which would throw
        // NullPointerException on null.
        if (input == null || input.length () == 0)
        {
            throw new NotFoundException (
                0,
                g.a.b (3, (seed = g.a.a ()) * 4 % seed != 0 ? e.h_2.b ("", 72, 77) : ""),
                g.a.b (2, (seed = g.a.a ()) * 2 % seed == 0 ? "" : e.h_2.b ("", 34, 4))
                + input);
        }

        // Lower-cases with the default locale, so command names match regardless of case.
        String cmd = input.toLowerCase ();

        // text doubles as the value of the shared reply at the end of execute, which only the
        // first three branches reach.
        String text = null;
        String sequence = null;

        // offset and count are used only by the first branch; replacement is reused as an insert
        // position, an occurrence count or an index depending on the branch.
        int offset = -1;
        int replacement = -1;
        int count = -1;

        // Case-sensitive by default; only branches that read a flag argument change this.
        boolean sensitive = true;

        // Extracts count characters of the first argument starting at offset, with offset taken
        // from the second argument and count from the third.
        if (cmd.equals (g.a.b (5, (seed = g.a.a ()) * 5 % seed != 0 ? h.g_2.b (89, 26, "") : "")))
        {
            // Checking the count before any get call keeps args.get from throwing
            // IndexOutOfBoundsException on too few arguments; raiseError throws instead.
            if (args == null
                || args.size () != 3)
            {
                raiseError (g.a.b (2, (seed = g.a.a ()) * 3 % seed == 0 ? "" : e.d_2.b (124, "")));
            }

            IndexedLabel label = args.get (0);

            // Same pattern as every branch: a label whose index does not match its position aborts
            // through raiseArgumentError.
            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            // The first argument is expanded into plain text with no extra context before it is
            // used.
            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            label = args.get (1);

            if (label.getIndex () != 2)
            {
                raiseArgumentError (label);
            }

            // Offset and count are parsed straight from the label text, without the formatPlain
            // expansion that the first argument gets.
            offset = IntParser.toInt (label.getLabel ());

            label = args.get (2);

            if (label.getIndex () != 3)
            {
                raiseArgumentError (label);
            }

            count = IntParser.toInt (label.getLabel ());

            // Clips count to the end of the text. For "hello" with offset 1 and count 10, 1 + 10 >
            // 5 makes count 4, giving "ello". An offset at or past the end leaves text unchanged.
            // A negative offset or count reaches substring as it is, and substring then throws
            // StringIndexOutOfBoundsException.
            if (text != null
                && offset < text.length ())
            {
                if (offset + count > text.length ())
                {
                    count = text.length () - offset;
                }

                text = text.substring (offset, offset + count);
            }
        }
        else if (cmd.equals (g.a.b (2, (seed = g.a.a ()) * 4 % seed == 0 ? "" : h.a.b (17, 13, ""))))
        {
            if (args == null
                || args.size () != 1)
            {
                raiseError (g.a.b (2, (seed = g.a.a ()) * 3 % seed != 0 ? d.c.b ("", 47) : ""));
            }

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            // Null or empty text skips the case change and is replied as it is, null included.
            if (text != null
                && text.length () != 0)
            {
                text = text.toLowerCase ();
            }
        }
        else if (cmd.equals (g.a.b (5, (seed = g.a.a ()) * 5 % seed != 0 ? e.h_2.b ("", 69, 25) : "")))
        {
            if (args == null
                || args.size () != 1)
            {
                raiseError (g.a.b (3, (seed = g.a.a ()) * 4 % seed == 0 ? "" : h.m_2.b (78, 59, "")));
            }

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            if (text != null
                && text.length () != 0)
            {
                text = text.toUpperCase ();
            }
        }
        else if (cmd.equals (g.a.b (1, (seed = g.a.a ()) * 3 % seed == 0 ? "" : e.d_2.b (41, ""))))
        {
            if (args == null
                || args.size () != 2)
            {
                raiseError (g.a.b (5, (seed = g.a.a ()) * 4 % seed == 0 ? "" : g.a.b (110, "")));
            }

            boolean matches = false;

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            // This check comes before the second label is read, so an empty first argument skips
            // the index check on the second.
            if (text == null || text.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            label = args.get (1);

            if (label.getIndex () != 2)
            {
                raiseArgumentError (label);
            }

            String pattern = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            // An empty pattern replies early, before PatternMatcher is built.
            if (pattern == null || pattern.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            // A new PatternMatcher is built from the expanded text on every call; nothing is
            // cached between commands.
            PatternMatcher matcher = new PatternMatcher (pattern);
            matches = matcher.matches (text);

            if (!matches)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), "");

            return;
        }
        else if (cmd.equals (g.a.b (3, (seed = g.a.a ()) * 4 % seed == 0 ? "" : h.g_2.b (12, 94, ""))))
        {
            if (args == null
                || args.size () != 3)
            {
                raiseError (g.a.b (3, (seed = g.a.a ()) * 5 % seed != 0 ? e.h_2.b ("", 3, 37) : ""));
            }

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            label = args.get (1);

            if (label.getIndex () != 2)
            {
                raiseArgumentError (label);
            }

            sequence = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            label = args.get (2);

            if (label.getIndex () != 3)
            {
                raiseArgumentError (label);
            }

            String position = MessageFormatter.formatPlain (context,
                                                            label.getLabel (),
                                                            MessageFormatter.NO_CONTEXT);

            // An empty position leaves replacement at -1, which the range test below rejects.
            if (position != null && position.length () != 0)
            {
                replacement = IntParser.toInt (position);
            }

            // Returns text unchanged, null included, when any part is missing or the position is
            // out of range. With "abc", "X" and position 1, insert gives "aXbc". A position equal
            // to the length fails the >= test, so text cannot be appended at its end here.
            if (text == null
                || text.length () == 0
                || sequence == null
                || sequence.length () == 0
                || replacement < 0
                || replacement >= text.length ())
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), text);

                return;
            }

            text = new StringBuilder (text)
                .insert (replacement, sequence)
                .toString ();

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), text);

            return;
        }
        else if (cmd.equals (g.a.b (6, (seed = g.a.a ()) * 2 % seed != 0 ? e.h_2.b ("", 2, 6) : "")))
        {
            if (args == null
                || args.size () != 1)
            {
                raiseError (g.a.b (2, (seed = g.a.a ()) * 2 % seed == 0 ? "" : e.h_2.b ("", 40, 39)));
            }

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            if (text == null || text.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            // Counts UTF-16 code units, so a character outside the Basic Multilingual Plane counts
            // as two.
            int length = text.length ();

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), String.valueOf (length));

            return;
        }
        else if (cmd.equals (g.a.b (5, (seed = g.a.a ()) * 5 % seed == 0 ? "" : h.g_2.b (41, 116, ""))))
        {
            if (args == null
                || args.size () != 4)
            {
                raiseError (g.a.b (5, (seed = g.a.a ()) * 5 % seed == 0 ? "" : h.g_2.b (12, 96, "")));
            }

            IndexedLabel label = null;

            int length = -1;
            int direction = -1;
            int charSet = -1;

            label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            if (text == null || text.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            label = args.get (1);

            if (label.getIndex () != 2)
            {
                raiseArgumentError (label);
            }

            sequence = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            if (sequence == null || sequence.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            // A result of Integer.MIN_VALUE from LenientNumbers.parseInt is treated as unparsable,
            // and the branch replies before the remaining arguments are read.
            length = LenientNumbers.parseInt (sequence);

            if (length == Integer.MIN_VALUE)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            label = args.get (2);

            if (label.getIndex () != 3)
            {
                raiseArgumentError (label);
            }

            String type = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            if (type == null || type.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            // The direction name is matched case-insensitively to a Direction constant. Any other
            // name replies early without calling hasRun.
            if (type.equalsIgnoreCase (""))
            {
                direction = Direction.FORWARD;
            }
            else if (type.equalsIgnoreCase (""))
            {
                direction = Direction.BACKWARD;
            }
            else if (type.equalsIgnoreCase (""))
            {
                direction = Direction.NONE;
            }
            else
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            label = args.get (3);

            if (label.getIndex () != 4)
            {
                raiseArgumentError (label);
            }

            String charSetType = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            if (charSetType == null || charSetType.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            if (charSetType != null
                && charSetType.length () != 0)
            {
                // The character-set name is matched the same way to a CharSet constant; an unknown
                // name replies early.
                if (charSetType.equalsIgnoreCase (""))
                {
                    charSet = CharSet.LETTERS;
                }
                else if (charSetType.equalsIgnoreCase (""))
                {
                    charSet = CharSet.DIGITS;
                }
                else if (charSetType.equalsIgnoreCase (""))
                {
                    charSet = CharSet.NONE;
                }
                else
                {
                    Preferences.getInstance ()
                        .reply (context, Integer.parseInt (requestId), "");

                    return;
                }
            }

            // hasRun picks which of the two replies is sent; the branch returns either way.
            if (hasRun (text, length, direction, charSet))
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), "");

            return;
        }
        else if (cmd.equals (g.a.b (2, (seed = g.a.a ()) * 2 % seed == 0 ? "" : d.c.b ("", 69))))
        {
            if (args == null
                || args.size () != 2
                && args.size () != 3)
            {
                raiseError (g.a.b (4, (seed = g.a.a ()) * 3 % seed == 0 ? "" : h.m_2.b (82, 67, "")));
            }

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            label = args.get (1);

            if (label.getIndex () != 2)
            {
                raiseArgumentError (label);
            }

            sequence = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            // The flag exists only with three arguments. An empty flag is replaced by a default
            // before the comparison, and only a match turns case sensitivity off.
            if (args.size () > 2)
            {
                label = args.get (2);

                if (label.getIndex () != 3)
                {
                    raiseArgumentError (label);
                }

                String flag = MessageFormatter.formatPlain (
                    context,
                    label.getLabel (),
                    MessageFormatter.NO_CONTEXT);

                if (flag == null || flag.length () == 0)
                {
                    flag = g.a.b (1, (seed = g.a.a ()) * 3 % seed != 0 ? h.j_2.b ("", 31, 38) : "");
                }

                if (flag.equalsIgnoreCase (g.a.b (1, (seed = g.a.a ()) * 5 % seed == 0 ? "" : h.j_2.b ("", 9, 76))))
                {
                    sensitive = false;
                }
            }

            // Any null or empty text or sequence replies at once, so the division below never sees
            // a zero sequence length.
            if (text == null
                || text.length () == 0
                || sequence == null
                || sequence.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), "");

                return;
            }

            // Counts by removal: the length lost by deleting every occurrence, divided by the
            // sequence length. For "abcabc" and "bc", replace leaves "aa", so 6 - 2 = 4 and 4 / 2
            // = 2. String.replace takes non-overlapping matches from the left, so "aaa" and "aa"
            // count 1.
            if (sensitive)
            {
                replacement = text.length ()
                    - text.replace (sequence, "").length ();
            }
            else
            {
                replacement = text.length ()
                    - text.toLowerCase ().replace (sequence.toLowerCase (), "").length ();
            }

            // Zero needs no division. In the case-sensitive path the removed length is a whole
            // multiple of the sequence length, so the division is exact there.
            if (replacement == 0)
            {
                replacement = 0;
            }
            else
            {
                replacement /= sequence.length ();
            }

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), String.valueOf (replacement));

            return;
        }
        else if (cmd.equals (g.a.b (2, (seed = g.a.a ()) * 2 % seed == 0 ? "" : d.c.b ("", 106))))
        {
            findIndex ();

            return;
        }
        else if (cmd.equals (g.a.b (5, (seed = g.a.a ()) * 3 % seed == 0 ? "" : g.a.b (34, ""))))
        {
            if (args == null
                || args.size () != 2
                && args.size () != 3)
            {
                raiseError (g.a.b (3, (seed = g.a.a ()) * 4 % seed != 0 ? g.a.b (31, "") : ""));
            }

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            label = args.get (1);

            if (label.getIndex () != 2)
            {
                raiseArgumentError (label);
            }

            sequence = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            if (args.size () > 2)
            {
                label = args.get (2);

                if (label.getIndex () != 3)
                {
                    raiseArgumentError (label);
                }

                String flag = MessageFormatter.formatPlain (
                    context,
                    label.getLabel (),
                    MessageFormatter.NO_CONTEXT);

                if (flag == null || flag.length () == 0)
                {
                    flag = g.a.b (4, (seed = g.a.a ()) * 2 % seed == 0 ? "" : e.h_2.b ("", 28, 22));
                }

                if (flag.equalsIgnoreCase (g.a.b (4, (seed = g.a.a ()) * 3 % seed == 0 ? "" : h.g_2.b (55, 125, ""))))
                {
                    sensitive = false;
                }
            }

            if (text != null
                && text.length () != 0
                && sequence != null
                && sequence.length () != 0)
            {
                // lastIndexOf returns -1 when there is no match; for "abcabc" and "bc" it gives 4.
                // The case-insensitive path searches lower-cased copies of both strings.
                if (sensitive)
                {
                    replacement = text.lastIndexOf (sequence);
                }
                else
                {
                    replacement = text.toLowerCase ().lastIndexOf (sequence.toLowerCase ());
                }

                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), String.valueOf (replacement));

                return;
            }

            // A missing text or sequence replies with a fixed value instead of an index.
            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId),
                        g.a.b (3, (seed = g.a.a ()) * 4 % seed != 0 ? d.c.b ("", 59) : ""));

            return;
        }
        else if (cmd.equals (g.a.b (3, (seed = g.a.a ()) * 5 % seed != 0 ? e.h_2.b ("", 119, 34) : "")))
        {
            if (args == null
                || args.size () != 2
                && args.size () != 3
                && args.size () != 4)
            {
                raiseError (g.a.b (5, (seed = g.a.a ()) * 3 % seed != 0 ? h.a.b (72, 68, "") : ""));
            }

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            label = args.get (1);

            if (label.getIndex () != 2)
            {
                raiseArgumentError (label);
            }

            sequence = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            String replace = "";

            if (args.size () > 2)
            {
                label = args.get (2);

                if (label.getIndex () != 3)
                {
                    raiseArgumentError (label);
                }

                // The expanded replacement is used without a null check, so a null from
                // formatPlain would throw NullPointerException here. Its result is then rewritten
                // by a literal String.replace.
                replace = MessageFormatter.formatPlain (
                    context,
                    label.getLabel (),
                    MessageFormatter.NO_CONTEXT)
                    .replace ("",
                              g.a.b (2, (seed = g.a.a ()) * 4 % seed != 0 ? e.h_2.b ("", 110, 125) : ""));
            }

            if (args.size () > 3)
            {
                label = args.get (3);

                if (label.getIndex () != 4)
                {
                    raiseArgumentError (label);
                }

                String flag = MessageFormatter.formatPlain (
                    context,
                    label.getLabel (),
                    MessageFormatter.NO_CONTEXT);

                // An empty flag falls back to a default. Unlike the count and index branches, a
                // present flag that does not match turns case sensitivity off, and a match turns
                // it on.
                if (flag == null || flag.length () == 0)
                {
                    flag = g.a.b (3, (seed = g.a.a ()) * 2 % seed != 0 ? h.j_2.b ("", 33, 60) : "");
                }

                if (flag.equalsIgnoreCase (g.a.b (3, (seed = g.a.a ()) * 5 % seed == 0 ? "" : g.a.b (82, ""))))
                {
                    sensitive = true;
                }
                else
                {
                    sensitive = false;
                }
            }

            // Replies with the text unchanged, null included, when there is nothing to replace or
            // the replacement equals the target, since that swap would change nothing.
            if (text == null
                || text.length () == 0
                || sequence == null
                || sequence.length () == 0
                || sequence.equals (replace))
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), text);

                return;
            }

            // The case-sensitive path replaces literally. The other path quotes the target with
            // Pattern.quote so its regex metacharacters match as plain text, puts a fixed prefix
            // before it, and runs replaceAll. In that path '$' and '\' in the replacement are read
            // as group references and escapes.
            if (sensitive)
            {
                text = text.replace (sequence, replace);
            }
            else
            {
                sequence = Pattern.quote (sequence);

                text = text.replaceAll (
                    g.a.b (4, (seed = g.a.a ()) * 4 % seed != 0 ? d.c.b ("", 33) : "") + sequence,
                    replace);
            }

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), text);

            return;
        }
        else if (cmd.equals (g.a.b (5, (seed = g.a.a ()) * 5 % seed == 0 ? "" : h.g_2.b (91, 87, ""))))
        {
            // Like the remaining delegating branches, the helper checks its arguments and replies
            // itself.
            padLeft();

            return;
        }
        else if (cmd.equals (g.a.b (1, (seed = g.a.a ()) * 5 % seed == 0 ? "" : h.d_2.b ("", 49, 20))))
        {
            padRight();

            return;
        }
        else if (cmd.equals (g.a.b (3, (seed = g.a.a ()) * 4 % seed == 0 ? "" : h.m_2.b (107, 82, ""))))
        {
            stripLeading();

            return;
        }
        else if (cmd.equals (g.a.b (3, (seed = g.a.a ()) * 4 % seed != 0 ? h.g_2.b (34, 105, "") : "")))
        {
            stripTrailing();

            return;
        }
        else if (cmd.equals (g.a.b (4, (seed = g.a.a ()) * 3 % seed == 0 ? "" : e.b.b ("", 80))))
        {
            stripBoth();

            return;
        }
        else
        {
            throw new ParseException2 (
            0,
            g.a.b (3, (seed = g.a.a ()) * 3 % seed == 0 ? "" : h.a.b (86, 110, "")),
            g.a.b (3, (seed = g.a.a ()) * 3 % seed == 0 ? "" : h.j_2.b ("", 34, 28)) + input);
        }

        // Only the extract, lower-case and upper-case branches reach this reply; every other
        // branch returns after replying or throws.
        Preferences.getInstance ()
            .reply (context, Integer.parseInt (requestId), text);
    }

    /** Pads the first argument on the left with the optional third
        argument (a space by default) up to the width in the second. */
    public final void padLeft() throws ValidationException {
        int seed;

        // Accepts the text and a width, with an optional padding string as the third argument.
        if (args == null
                || args.size () != 2
                && args.size () != 3)
            {
                raiseError (h.j_2.b ((seed = h.j_2.a ()) * 2 % seed == 0 ? "" : g.a.b (123, ""), 3, 87));
            }

            int width = 0;
            String text = null;
            String padding = " ";

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            label = args.get (1);

            if (label.getIndex () != 2)
            {
                raiseArgumentError (label);
            }

            String temp = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            // An empty width leaves 0, which the guard below treats as "already wide enough".
            if (temp != null && temp.length () != 0)
            {
                width = IntParser.toInt (temp);
            }

            if (args.size () > 2)
            {
                label = args.get (2);

                if (label.getIndex () != 3)
                {
                    raiseArgumentError (label);
                }

                temp = MessageFormatter.formatPlain (
                    context,
                    label.getLabel (),
                    MessageFormatter.NO_CONTEXT);

                if (temp != null && temp.length () != 0)
                {
                    padding = temp;
                }
            }

            // Replies with the text unchanged when it is empty or already at least width
            // characters long. padding starts as a space and is only replaced by a non-empty
            // value.
            if (text == null
                || text.length () == 0
                || width <= text.length ()
                || padding == null
                || padding.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), text);

                return;
            }

            // Repeats padding until it covers the gap and then cuts it to exactly pad characters.
            // For "42", width 5 and padding "ab", pad is 3, buffer grows to "abab" and is cut to
            // "aba", giving "aba42".
            int pad = width - text.length ();
            String buffer = "";

            while (buffer.length () < pad)
            {
                buffer += padding;
            }

            buffer = buffer.substring (0, pad);

            text = buffer + text;

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), text);
    }

    /** Pads the first argument on the right with the optional third
        argument (a space by default) up to the width in the second. */
    public final void padRight() throws ValidationException {
        int seed;

        // Same argument rules as padLeft: text, width and an optional padding string.
        if (args == null
                || args.size () != 2
                && args.size () != 3)
            {
                raiseError (d.c.b ((seed = d.c.a ()) * 4 % seed != 0 ? e.d_2.b (61, "") : "", 5));
            }

            int width = 0;
            String text = null;
            String padding = " ";

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            label = args.get (1);

            if (label.getIndex () != 2)
            {
                raiseArgumentError (label);
            }

            String temp = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            if (temp != null && temp.length () != 0)
            {
                width = IntParser.toInt (temp);
            }

            if (args.size () > 2)
            {
                label = args.get (2);

                if (label.getIndex () != 3)
                {
                    raiseArgumentError (label);
                }

                temp = MessageFormatter.formatPlain (
                    context,
                    label.getLabel (),
                    MessageFormatter.NO_CONTEXT);

                if (temp != null && temp.length () != 0)
                {
                    padding = temp;
                }
            }

            // Replies with the text unchanged when it is empty or already at least width
            // characters long.
            if (text == null
                || text.length () == 0
                || width <= text.length ()
                || padding == null
                || padding.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), text);

                return;
            }

            // Builds the fill the same way as padLeft but appends it. For "42", width 5 and
            // padding "ab", the result is "42aba", so the padding is taken from its start rather
            // than aligned to the right edge.
            int pad = width - text.length ();
            String buffer = "";

            while (buffer.length () < pad)
            {
                buffer += padding;
            }

            buffer = buffer.substring (0, pad);

            text = text + buffer;

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), text);
    }

    /** Removes leading characters found in the optional second
        argument (a space by default) from the first argument. */
    public final void stripLeading() throws ValidationException {
        int seed;

        // Accepts the text and an optional set of characters to strip, which defaults to a space.
        if (args == null
                || args.size () != 1
                && args.size () != 2)
            {
                raiseError (e.b.b ((seed = e.b.a ()) * 4 % seed != 0 ? h.g_2.b (105, 35, "") : "", 2));
            }

            String text = null;
            String characters = " ";

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            // An empty second argument keeps the default space set.
            if (args.size () > 1)
            {
                label = args.get (1);

                if (label.getIndex () != 2)
                {
                    raiseArgumentError (label);
                }

                String temp = MessageFormatter.formatPlain (
                    context,
                    label.getLabel (),
                    MessageFormatter.NO_CONTEXT);

                if (temp != null
                    && temp.length () != 0)
                {
                    characters = temp;
                }
            }

            if (text == null || text.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), text);

                return;
            }

            // found becomes true at the first character that is not in the set. characters is a
            // set of single characters, not a sequence: with set "xy", "yxyab" loses "yxy".
            boolean found = false;

            int i = 0;
            int j = 0;

            // i is advanced past every character read, so when the loop stops on a kept character,
            // i is one past it.
            while (! found && i < text.length ())
            {
                char letter = text.charAt (i ++);
                found = true;
                j = 0;

                while (found && j < characters.length ())
                {
                    if (characters.charAt (j ++) == letter)
                    {
                        found = false;
                    }
                }
            }

            // If every character is in the set, found stays false and the result is empty.
            // Otherwise, for "  ab" with a space set, the loop reads 'a' at 2 and ends with i = 3,
            // so substring(i - 1) gives "ab".
            if (! found)
            {
                text = "";
            }
            else
            {
                text = text.substring (i - 1);
            }

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), text);
    }

    /** Removes trailing characters found in the optional second
        argument (a space by default) from the first argument. */
    public final void stripTrailing() throws ValidationException {
        int seed;

        // Accepts the text and an optional set of characters to strip from the end, which defaults
        // to a space.
        if (args == null
                || args.size () != 1
                && args.size () != 2)
            {
                raiseError (h.d_2.b ((seed = h.d_2.a ()) * 4 % seed == 0 ? "" : h.a.b (111, 29, ""), 66, 2));
            }

            String text = null;
            String characters = " ";

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            if (args.size () > 1)
            {
                label = args.get (1);

                if (label.getIndex () != 2)
                {
                    raiseArgumentError (label);
                }

                String temp = MessageFormatter.formatPlain (
                    context,
                    label.getLabel (),
                    MessageFormatter.NO_CONTEXT);

                if (temp != null
                    && temp.length () != 0)
                {
                    characters = temp;
                }
            }

            if (text == null || text.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), text);

                return;
            }

            int length = text.length ();

            boolean found = false;

            // Scans from the end. The post-decrement leaves i one below the first kept character
            // found.
            int i = text.length () - 1;
            int j = 0;

            while (! found && i >= 0)
            {
                char letter = text.charAt (i --);
                found = true;
                j = 0;

                while (found && j < characters.length ())
                {
                    if (characters.charAt (j ++) == letter)
                    {
                        found = false;
                    }
                }
            }

            // For "ab  " with a space set, the scan reads ' ', ' ', then 'b' at 1 and stops with i
            // = 0, so substring(0, i + 2) gives "ab". A text made only of set characters becomes
            // empty.
            if (! found)
            {
                text = "";
            }
            else
            {
                text = text.substring (0, i + 2);
            }

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), text);
    }

    /** Removes leading and trailing characters found in the optional
        second argument (a space by default) from the first argument. */
    public final void stripBoth() throws ValidationException {
        int seed;

        // Accepts the text and an optional set of characters to strip from both ends, which
        // defaults to a space.
        if (args == null
                || args.size () != 1
                && args.size () != 2)
            {
                raiseError (h.m_2.b (61, 6, (seed = h.m_2.a ()) * 5 % seed != 0 ? h.j_2.b ("", 75, 29) : ""));
            }

            String text = null;
            String characters = " ";

            IndexedLabel label = args.get (0);

            if (label.getIndex () != 1)
            {
                raiseArgumentError (label);
            }

            text = MessageFormatter.formatPlain (context,
                                                 label.getLabel (),
                                                 MessageFormatter.NO_CONTEXT);

            if (args.size () > 1)
            {
                label = args.get (1);

                if (label.getIndex () != 2)
                {
                    raiseArgumentError (label);
                }

                String temp = MessageFormatter.formatPlain (
                    context,
                    label.getLabel (),
                    MessageFormatter.NO_CONTEXT);

                if (temp != null
                    && temp.length () != 0)
                {
                    characters = temp;
                }
            }

            if (text == null || text.length () == 0)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), text);

                return;
            }

            int length = text.length ();

            boolean found = false;

            int i = 0;
            int j = 0;

            // The forward scan is the same as stripLeading and locates the first kept character.
            while (! found && i < text.length ())
            {
                char letter = text.charAt (i ++);
                found = true;
                j = 0;

                while (found && j < characters.length ())
                {
                    if (characters.charAt (j ++) == letter)
                    {
                        found = false;
                    }
                }
            }

            if (! found)
            {
                text = "";
            }
            else
            {
                // firstIndex is the first kept character; the backward scan below then finds the
                // last one with the same stepping as stripTrailing.
                int firstIndex = i - 1;
                found = false;

                i = text.length () - 1;
                j = 0;

                while (!found && i >= 0)
                {
                    char letter = text.charAt(i--);
                    found = true;
                    j = 0;

                    while (found && j < characters.length())
                    {
                        if (characters.charAt(j++) == letter)
                        {
                            found = false;
                        }
                    }
                }

                // For " ab " with a space set, firstIndex is 1 and the backward scan stops at 'b'
                // with i = 1, so substring(1, 3) gives "ab". Once the forward scan has found a
                // kept character, the backward scan reaches at least that one.
                if (found)
                {
                    text = text.substring (firstIndex, i + 2);
                }
                else
                {
                    text = "";
                }
            }

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), text);
    }

    /** Replies with the index of the nth occurrence (third argument,
        first by default) of the second argument in the first one, or -1
        when there are fewer occurrences. */
    public final void findIndex () throws ValidationException
    {
        int seed;

        // Accepts the text and a sequence, an optional occurrence number as the third argument and
        // an optional case flag as the fourth.
        if (args == null
            || args.size () != 2
            && args.size () != 3
            && args.size () != 4)
        {
            raiseError (e.d_2.b (3, (seed = e.d_2.a ()) * 2 % seed != 0 ? h.a.b (81, 88, "") : ""));
        }

        String text = null;
        String sequence = null;
        int count = -1;
        int replacement = -1;
        boolean sensitive = true;

        IndexedLabel label = args.get (0);

        if (label.getIndex () != 1)
        {
            raiseArgumentError (label);
        }

        text = MessageFormatter.formatPlain (context,
                                             label.getLabel (),
                                             MessageFormatter.NO_CONTEXT);

        label = args.get (1);

        if (label.getIndex () != 2)
        {
            raiseArgumentError (label);
        }

        sequence = MessageFormatter.formatPlain (
            context,
            label.getLabel (),
            MessageFormatter.NO_CONTEXT);

        String instance = "";

        if (args.size () > 2)
        {
            label = args.get (2);

            if (label.getIndex () != 3)
            {
                raiseArgumentError (label);
            }

            instance = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);
        }

        // A missing, empty, zero or negative occurrence number becomes 1, so the first match is
        // the default.
        if (instance == null || instance.length () == 0)
        {
            count = 1;
        }
        else
        {
            count = IntParser.toInt (instance);

            if (count <= 0)
            {
                count = 1;
            }
        }

        if (args.size () > 3)
        {
            label = args.get (3);

            if (label.getIndex () != 4)
            {
                raiseArgumentError (label);
            }

            String flag = MessageFormatter.formatPlain (
                context,
                label.getLabel (),
                MessageFormatter.NO_CONTEXT);

            // An empty flag falls back to a default, and only a match turns case sensitivity off,
            // as in the count branch.
            if (flag == null || flag.length () == 0)
            {
                flag = e.d_2.b (2, (seed = e.d_2.a ()) * 3 % seed != 0 ? e.h_2.b ("", 103, 12) : "");
            }

            if (flag.equalsIgnoreCase (e.d_2.b (2, (seed = e.d_2.a ()) * 5 % seed != 0 ? d.c.b ("", 76) : "")))
            {
                sensitive = false;
            }
        }

        // A missing text or sequence replies with a fixed value instead of an index.
        if (text == null
            || text.length () == 0
            || sequence == null
            || sequence.length () == 0)
        {
            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId),
                        e.d_2.b (4, (seed = e.d_2.a ()) * 5 % seed == 0 ? "" : e.h_2.b ("", 40, 86)));

            return;
        }

        // The first occurrence is answered with a single indexOf, which gives -1 when there is no
        // match.
        if (count == 1)
        {
            if (sensitive)
            {
                replacement = text.indexOf (sequence);
            }
            else
            {
                replacement = text.toLowerCase ().indexOf (sequence.toLowerCase ());
            }

            Preferences.getInstance ()
                .reply (context, Integer.parseInt (requestId), String.valueOf (replacement));

            return;
        }

        // replacement starts at -1, so the first search begins at 0 and each later search starts
        // one past the previous hit, which lets matches overlap. For "abcabc", "bc" and occurrence
        // 2, the hits are 1 then 4, giving 4. For "aaaa", "aa" and occurrence 2 the answer is 1.
        for (int i = 0; i < count; i ++)
        {
            if (sensitive)
            {
                replacement = text.indexOf (sequence, replacement + 1);
            }
            else
            {
                replacement = text.toLowerCase ()
                    .indexOf (sequence.toLowerCase (), replacement + 1);
            }

            // Fewer occurrences than requested reply -1 right away.
            if (replacement == -1)
            {
                Preferences.getInstance ()
                    .reply (context, Integer.parseInt (requestId), String.valueOf (replacement));

                return;
            }
        }

        Preferences.getInstance ()
            .reply (context, Integer.parseInt (requestId), String.valueOf (replacement));
    }

    /** Adds an argument to the command.

        @param aArg The argument to add. */
    public void addArgument (IndexedLabel aArg)
    {
        // Appends in call order. Each command checks position against index, so arguments must be
        // added in index order starting at 1.
        args.add (aArg);
    }

    /** Returns whether the specified text contains a run of at least
        the specified length of characters that follow each other in
        one character table, stepping in the specified direction.
        {@link Direction#NONE} and {@link CharSet#NONE} try each of the
        other values.

        @param aText The text.

        @param aLength The required length of the run.

        @param aDirection The direction.

        @param aCharSet The character set. */
    public final boolean hasRun (
        String aText,
        int aLength,
        int aDirection,
        int aCharSet
    ) {
        // Direction.NONE retries with each concrete direction. The recursive calls pass FORWARD or
        // BACKWARD, so they go no deeper than one more level for the character set.
        if (aDirection == Direction.NONE
            && hasRun (aText, aLength, Direction.FORWARD, aCharSet))
        {
            return true;
        }

        if (aDirection == Direction.NONE
            && hasRun (aText, aLength, Direction.BACKWARD, aCharSet))
        {
            return true;
        }

        // CharSet.NONE retries with letters and then digits, each with the caller's direction. A
        // NONE/NONE call therefore tries all four combinations.
        if (aCharSet == CharSet.NONE
            && hasRun (aText, aLength, aDirection, CharSet.LETTERS))
        {
            return true;
        }

        if (aCharSet == CharSet.NONE
            && hasRun (aText, aLength, aDirection, CharSet.DIGITS))
        {
            return true;
        }

        // A call that still holds a NONE value has tried every concrete case above, so it stops
        // without scanning.
        if (aDirection == Direction.NONE
            || aCharSet == CharSet.NONE)
        {
            return false;
        }

        // Scan state: characters is the table of the current run, curIndex is the table position
        // of the previous character or -1 when no run is open, and run counts the characters in
        // the run, including the first.
        char [] characters = null; // The valid characters.
        char letter;

        int curIndex = -1;
        int newIndex = -1;
        int run = 1;

        for (int i = 0; i < aText.length (); i ++)
        {
            letter = aText.charAt (i);
            // The expected position of this character is the previous one stepped once in the
            // chosen direction.
            newIndex = curIndex;

            if (curIndex != -1)
            {
                if (aDirection == Direction.FORWARD)
                {
                    newIndex ++;
                }
                else
                {
                    newIndex --;
                }

                // Stepping past either end of the table either wraps or closes the run.
                if (newIndex == -1
                    || newIndex == characters.length)
                {
                    // Wrap around when the table starts and ends
                    // with the same character.
                    if (characters [0]
                        == characters [characters.length - 1])
                    {
                        // Wrapping skips the duplicate end entry. Backward from index 0 goes to
                        // length - 2, and forward past the last entry goes to 1. For "8901"
                        // forward on digits, '9' is at 9, '0' at 10, and the next step wraps to 1,
                        // matching '1' for a run of 4.
                        if (newIndex == -1)
                        {
                            newIndex = characters.length - 2;
                        }
                        else
                        {
                            newIndex = 1;
                        }
                    }
                    else // Ran off the end of a valid character table.
                    {
                        // The run closes; the current letter is looked up again below and may
                        // start a new run.
                        newIndex = -1;
                        curIndex = -1;
                        characters = null;
                        run = 1;
                    }
                }

                if (curIndex == -1)
                {
                    // The run was reset above.
                }
                else
                {
                    // Only a character equal to the expected table entry extends the run. Because
                    // the check happens when run grows, at least two stepping characters are
                    // needed even when aLength is 1 or less.
                    if (characters [newIndex] == letter)
                    {
                        run ++;

                        if (run >= aLength) // Right value or greater.
                        {
                            return true;
                        }
                    }
                    else
                    {
                        // A mismatch closes the run, and the letter is looked up below as a
                        // possible new start. For "abxyz" with length 3 forward on letters, 'x'
                        // breaks "ab" and then starts "xyz", which returns true.
                        newIndex = -1;
                        curIndex = -1;
                        characters = null;
                        run = 1;
                    }
                }
            }
            else // Previous letter was not in the desired character set.
            {
                newIndex = -1;
                curIndex = -1;
                characters = null;
                run = 1;
            }

            // Picks a table only from the letter's own range, so a letter outside the chosen set
            // leaves characters null and no run open.
            if (newIndex == -1)
            {
                if (aCharSet == CharSet.DIGITS)
                {
                    if (letter >= '0' && letter <= '9')
                    {
                        characters = DIGITS;
                    }
                }
                else if (aCharSet == CharSet.LETTERS)
                {
                    if (letter >= 'a' && letter <= 'z')
                    {
                        characters = LOWER_LETTERS;
                    }
                    else if (letter >= 'A' && letter <= 'Z')
                    {
                        characters = UPPER_LETTERS;
                    }
                }

                if (characters != null)
                {
                    // Takes the first matching position, so '0' starts at index 0 of DIGITS, not
                    // at the duplicate at the end.
                    for (int j = 0; j < characters.length; j ++)
                    {
                        if (letter == characters [j])
                        {
                            newIndex = j;
                            break;
                        }
                    }

                    if (newIndex == -1)
                    {
                        curIndex = -1;
                        characters = null;
                    }
                }
            }

            // Carries this character's table position into the next iteration, or -1 when no run
            // is open.
            curIndex = newIndex;
        }

        return false;
    }

    /** The recognized directions for looking for a character
        run. */
    public static final class Direction
    {
        /**
         * Plain int constants. NONE asks hasRun to try both FORWARD and BACKWARD.
         */
        public static final int FORWARD  = 1;
        public static final int BACKWARD = 2;
        public static final int NONE     = 3;

        /**
         * The class is final and holds only constants, so its protected constructor can be called
         * only from within this package.
         */
        protected Direction ()
        {
        }
    }

    /** The recognized character sets for looking for a character
        run. */
    public static final class CharSet
    {
        /**
         * Plain int constants. NONE asks hasRun to try both LETTERS and DIGITS.
         */
        public static final int LETTERS = 1;
        public static final int DIGITS  = 2;
        public static final int NONE    = 3;

        /**
         * The class is final and holds only constants, so its protected constructor can be called
         * only from within this package.
         */
        protected CharSet ()
        {
        }
    }
}
