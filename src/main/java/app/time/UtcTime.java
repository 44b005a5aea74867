package app.time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;

import codec.Choice;
import codec.Encodable;
import codec.EncodableObject;
import codec.FullYearTime;
import codec.FullYearTimeImpl;
import codec.Primitive;
import codec.ShortYearTime;
import codec.ShortYearTimeImpl;
import codes.KeyedDecoder;
import text.FallbackDecoder;
import text.MessageDecoder;
import text.PrimaryDecoder;
import text.SecondaryDecoder;
import util.Builders;

/**
 * Holds a time either in the two-digit-year form or in the full-year form.
 */
public class UtcTime extends EncodableObject implements Choice {

    public Primitive value;

    public UtcTime(Date d) {
        SimpleTimeZone tz = new SimpleTimeZone(0, "");
        int seed;
        DateFormat sdf = new SimpleDateFormat(PrimaryDecoder.decode(3, 102, (seed = PrimaryDecoder.seed()) * 3 % seed == 0 ? "" : FallbackDecoder.decode(24, 35, "")));
        sdf.setTimeZone(tz);
        String time = sdf.format(d) + "";
        int year = Integer.parseInt(time.substring(0, 4));
        // Years 1950 to 2049 take the two-digit-year form
        if (year < 1950 || year > 2049) {
            this.value = new FullYearTimeImpl(time);
        } else {
            this.value = new ShortYearTimeImpl(time.substring(2));
        }
    }

    public UtcTime(Primitive time) {
        if (!(time instanceof ShortYearTime) && !(time instanceof FullYearTime)) {
            int seed;
            throw new IllegalArgumentException(MessageDecoder.decode(27, 5, (seed = MessageDecoder.seed()) * 3 % seed != 0 ? FallbackDecoder.decode(90, 58, "") : ""));
        }
        this.value = time;
    }

    public static void validate(Encodable object) {

        try {
            if (object != null && !(object instanceof UtcTime)) {
                if (object instanceof ShortYearTime) {
                    new UtcTime((ShortYearTime) object);
                    return;
                }
                if (!(object instanceof FullYearTime)) {
                    int seed;
                    throw new IllegalArgumentException(Builders.newBuilder(SecondaryDecoder.decode((seed = SecondaryDecoder.seed()) * 5 % seed == 0
                            ? "" : KeyedDecoder.decode("", 109, 17), 80, 4))
                            .append(object.getClass().getName()).toString());
                }
                new UtcTime((FullYearTime) object);
                return;
            }
            UtcTime utcTime = (UtcTime) object;
        } catch (TimeException unused) {
        }
    }

    @Override
    public final Primitive getValue() {
        return this.value;
    }

    @Override
    public final String toString() {

        try {
            String time;
            Primitive value = this.value;
            if (value instanceof ShortYearTime) {
                String shortTime = ((ShortYearTime) value).getTime();
                StringBuilder builder;
                // Puts the century back in front of the two-digit year
                if (shortTime.charAt(0) < '5') {
                    builder = new StringBuilder();
                    int seed = PrimaryDecoder.seed();
                    builder.append(PrimaryDecoder.decode(5, 87, seed * 5 % seed != 0 ? FallbackDecoder.decode(21, 124, "") : ""));
                } else {
                    builder = new StringBuilder();
                    int seed = PrimaryDecoder.seed();
                    builder.append(PrimaryDecoder.decode(4, 58, seed * 2 % seed != 0 ? FallbackDecoder.decode(44, 46, "") : ""));
                }
                time = builder.append(shortTime).toString();
            } else {
                time = ((FullYearTime) value).getTime();
            }
            return time;
        } catch (TimeException unused) {
            return null;
        }
    }
}
