package app.bridge8;

import app.codec.LogCategory;
import app.configuration.ConfigurationPage;
import app.core2.ValueConverter;
import app.events.EventDispatcher;
import app.pipeline.Pipeline;
import app.scan.ResultListener;
import app.scan.Scanner2;
import app.textcodec.StringDecoderE;
import app.texttables.StringTableGA;
import app.textdecoder.StringTableG;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class ListenerWrapper implements Scanner2 {
    public final Pipeline pipeline;
    public ListenerWrapper(Dispatcher dispatcher,Pipeline pipeline){
        this.pipeline=pipeline;
    }
    @Override
    public int getStart() {
        try {
            return pipeline.getStage();
        } catch (BridgeErrorE ignored) {
            return 0;
        }
    }
    @Override
    public int getEnd() {
        try {
            return pipeline.getCount();
        } catch (BridgeErrorE ignored) {
            return 0;
        }
    }
    @Override
    public void execute(ConfigurationPage input, List<String> param1, List<String> param2) throws IOException, NoSuchAlgorithmException {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = StringTableGA.seed();
            StringBuilder withCount = builder.append(StringTableGA.decode(1,
                    seed * 5 % seed == 0
                    ? ""
                    : StringTableG.decode(3, 111, "")))
                    .append(pipeline.getCount());
            int nextSeed = StringTableGA.seed();
            events.log(withCount.append(StringTableGA.decode(3,
                    nextSeed * 5 % nextSeed != 0 ? StringDecoderE.decode(12, "") : "")).append(pipeline.getStage())
                    .append("").toString(), null, LogCategory.INFO);
            pipeline.run(ValueConverter.toSafeValue(input),param1,param2);
        } catch (BridgeErrorE ignored) {
            //empty
        }
    }
    @Override
    public void setListener(ResultListener listener) {
        try {
            pipeline.setListener(new ResultForwarder(this,listener));
        } catch (BridgeErrorE ignored) {
            //empty
        }
    }
}
