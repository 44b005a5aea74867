package app.bridge8;

import app.codec.LogCategory;
import app.events.EventDispatcher;
import app.pipeline.StatusListener;
import app.scan.ResultListener;
import app.textcodec.NumberDecoder;
import app.textcodec.StringDecoderB;
import app.textcodec.StringDecoderE;
import app.texttables.StringTableGA;
import app.textdecoder.StringTableM;

import java.util.List;

public class ResultForwarder implements StatusListener {
    public final ListenerWrapper wrapper;
    public final ResultListener listener;
    public ResultForwarder(ListenerWrapper wrapper,ResultListener listener){
        this.wrapper=wrapper;
        this.listener=listener;
    }
    @Override
    public void onStatus(List<String> result) {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoderE.seed();
            StringBuilder withCount = builder.append(StringDecoderE.decode(4,
                    seed * 2 % seed != 0 ? StringDecoderB.decode("", 75)
                    : "")).append(wrapper.pipeline.getCount());
            int secondSeed = StringDecoderE.seed();
            StringBuilder withStage = withCount.append(StringDecoderE.decode(3,
                    secondSeed * 2 % secondSeed != 0 ? StringTableGA.decode(77, "") : ""))
                    .append(wrapper.pipeline.getStage());
            int thirdSeed = StringDecoderE.seed();
            events.log(withStage.append(StringDecoderE.decode(4,
                    thirdSeed * 2 % thirdSeed != 0 ? StringTableM.decode(59, 77, "") : ""))
                    .toString(), null, LogCategory.INFO);
            listener.onResults(result);
        } catch (BridgeErrorA ignored) {
            //empty
        }
    }
    @Override
    public void onProgress(int offset) {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = NumberDecoder.seed();
            StringBuilder withCount = builder.append(NumberDecoder.decode(seed * 5 % seed == 0
                    ? ""
                    : StringTableGA.decode(61, ""), 1, 12)).append(wrapper.pipeline.getCount());
            int secondSeed = NumberDecoder.seed();
            StringBuilder withStage = withCount.append(NumberDecoder.decode(secondSeed * 2 % secondSeed == 0 ? ""
                    : StringTableGA.decode(5, ""), 3, 86)).append(wrapper.pipeline.getStage());
            int thirdSeed = NumberDecoder.seed();
            events.log(withStage.append(NumberDecoder.decode(thirdSeed * 5 % thirdSeed == 0 ? "" : StringTableGA.decode(66, ""), 5, 25))
                    .append(offset).append("").toString(), null, LogCategory.INFO);
            listener.onProgress(offset);
        } catch (BridgeErrorA ignored) {
            //empty
        }
    }
}
