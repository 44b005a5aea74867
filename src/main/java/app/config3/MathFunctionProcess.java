package app.config3;

import app.codec.StringDecoderB;
import app.codec.StringDecoderE;
import app.configuration.ConfigurationPage;
import app.decoder.StringDecoder;
import app.decoder.StringTableA;
import app.prefs.ProcessRunner;
import app.rules.VariableSetter;
import app.strings.StringHelper;
import app.tables.StringTableGA;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTMath;

public class MathFunctionProcess {

    public VariableSetter engine;

    public MathFunctionProcess(ConfigurationPage context, ConfigurationProcessFunctionVTMath func) {
        this.engine = new VariableSetter(context);
        int key1 = StringTableA.seed();
        StringTableA.decode(3, 101, key1 * 3 % key1 == 0 ? ""
                : StringDecoder.decode("", 29, 40));
        int key2 = StringTableA.seed();
        StringTableA.decode(2, 109, key2 * 3 % key2 == 0 ? ""
                : StringDecoder.decode("", 22, 67));
        String expr = func.getInput();
        int key3 = StringTableA.seed();
        StringTableA.decode(3, 8, key3 * 2 % key3 != 0
                ? StringDecoderE.decode(12, "")
                : "");
        int key4;
        new StringBuilder(StringTableA.decode(1, 44,
                (key4 = StringTableA.seed()) * 2 % key4 != 0 ? StringDecoderB.decode("", 104, 73)
                : "")).append(expr).toString();
        String column = func.getOutput();
        int key5 = StringTableA.seed();
        StringTableA.decode(3, 41, key5 * 4 % key5 != 0 ? StringTableGA.decode(35, "") : "");
        int key6;
        new StringBuilder(StringTableA.decode(3, 54,
                (key6 = StringTableA.seed()) * 3 % key6 == 0 ? ""
                : StringHelper.transform("", 81))).append(column).toString();
        engine.setName(expr);
        engine.setIndex(Integer.parseInt(column));
    }

    public void stop() {
        try {
            engine.store();
            ProcessRunner.getInstance().advance();
        } catch (ConfigError e) {
        }
    }
}
