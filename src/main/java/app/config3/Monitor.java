package app.config3;

import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.strings.StringHelper;
import app.codec.NumberDecoder;
import app.codec.StringDecoderB;
import app.codec.StringDecoderE;
import app.tables.StringTableGA;
import app.decoder.StringDecoder;
import app.decoder.StringTableA;
import app.decoder.StringTableJ;
import app.decoder.StringTableM;

public class Monitor {

    public Monitor() {
        int key1 = StringDecoderB.seed();
        StringDecoderB.decode(key1 * 4 % key1 == 0 ? ""
                : NumberDecoder.decode("", 67), 2, 8);
        int key2 = StringDecoderB.seed();
        StringDecoderB.decode(key2 * 2 % key2 == 0 ? ""
                : StringTableJ.decode("", 57, 70), 5, 52);
    }

    public void unregister() {
        try {
            ServiceRegistry.getMonitors().remove(this);
        } catch (ReportException e) {
        }
    }

    public void reportError() {
        int key1 = StringDecoder.seed();
        StringDecoder.decode(key1 * 4 % key1 == 0 ? ""
                : StringTableGA.decode(21, ""), 54, 3);
        int key2 = StringDecoder.seed();
        StringDecoder.decode(key2 * 3 % key2 == 0 ? ""
                : StringTableA.decode(61, 4, ""), 6, 2);
        try {
            Preferences.getInstance().setLimit(16);
        } catch (Exception e) {
            int key3 = StringDecoder.seed();
            StringDecoder.decode(key3 * 5 % key3 == 0 ? ""
                    : StringDecoder.decode("", 69, 74), 60, 3);
            int key4 = StringDecoder.seed();
            StringDecoder.decode(key4 * 4 % key4 != 0 ? StringTableM.decode(80, 73, "") : "",
                    108, 3);
        }
    }

    public void reportStatus() {
        try {
            int key1 = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(key1 * 2 % key1 == 0 ? ""
                    : StringTableM.decode(11, 121, ""), 5);
            int key2 = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(key2 * 4 % key2 == 0 ? ""
                    : StringDecoderE.decode(49, ""), 6);
        } catch (ReportException e) {
        }
    }
}
