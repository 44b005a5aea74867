package app.bridge8;

import app.codec.LogCategory;
import app.events.EventDispatcher;
import app.pipeline.StatusListener;
import app.scan.ResultListener;
import app.strings.StringHelper;
import app.textcodec.StringDecoderE;
import app.textdecoder.StringTableG;
import app.textdecoder.StringTableJ;
import app.textdecoder.StringTableM;

import java.util.List;

public class StateForwarder implements StatusListener {
    public final StateWrapper wrapper;
    public final ResultListener listener;
    public StateForwarder(StateWrapper wrapper, ResultListener listener){
        this.wrapper=wrapper;
        this.listener=listener;
    }
    @Override
    public void onStatus(List<String> tags) {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = StringTableG.seed();
            StringBuilder withEnd = builder.append(StringTableG.decode(15, 5,
                    seed * 5 % seed != 0 ? StringTableJ.decode("", 48, 49)
                    : "")).append(wrapper.scanPipeline.getEnd());
            int nextSeed = StringTableG.seed();
            events.log(withEnd.append(StringTableG.decode(20, 4,
                    nextSeed * 4 % nextSeed == 0 ? "" : StringTableJ.decode("", 94, 57)))
                    .append(wrapper.scanPipeline.getStart()).append("").toString(), null, LogCategory.INFO);
            listener.onResults(tags);
        } catch (BridgeErrorB ignored) {
            //empty
        }
    }
    @Override
    public void onProgress(int score) {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = StringHelper.seed();
            StringBuilder withEnd = builder.append(StringHelper.decode(seed * 2 % seed == 0
                    ? ""
                    : StringTableM.decode(121, 41, ""), 2)).append(wrapper.scanPipeline.getEnd());
            int secondSeed = StringHelper.seed();
            StringBuilder withStart = withEnd.append(StringHelper.decode(secondSeed * 4 % secondSeed == 0 ? ""
                    : StringDecoderE.decode(114, ""), 4)).append(wrapper.scanPipeline.getStart());
            int thirdSeed = StringHelper.seed();
            events.log(withStart.append(StringHelper.decode(thirdSeed * 4 % thirdSeed == 0 ? ""
                    : StringHelper.decode("", 1), 5)).append(score).append("").toString(), null,
                    LogCategory.INFO);
            listener.onProgress(score);
        } catch (BridgeErrorB ignored) {
            //empty
        }
    }
}
