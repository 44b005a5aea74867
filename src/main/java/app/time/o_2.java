package app.time;

import java.util.Date;

/** The certificate validity time under the shrunk name that the key store code uses: a UtcTime. */
public class o_2 extends UtcTime {

    public o_2(Date date) {
        super(date);
    }
}
