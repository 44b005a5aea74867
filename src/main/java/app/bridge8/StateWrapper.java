package app.bridge8;

import app.codec.LogCategory;
import app.configuration.ConfigurationPage;
import app.core2.ValueConverter;
import app.events.EventDispatcher;
import app.pipeline.ScanPipeline;
import app.scan.IndexedScanner;
import app.scan.ResultListener;
import app.textcodec.StringDecoderE;
import app.textdecoder.StringDecoder;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class StateWrapper implements IndexedScanner {
    public final ScanPipeline scanPipeline;
    public StateWrapper(Dispatcher dispatcher,ScanPipeline pipeline){
        this.scanPipeline=pipeline;
    }
    @Override
    public int getStart() {
        try {
            return scanPipeline.getStart();
        } catch (BridgeErrorE ignored) {
            return 0;
        }
    }
    @Override
    public int getEnd() {
        try {
            return scanPipeline.getEnd();
        } catch (BridgeErrorE ignored) {
            return 0;
        }
    }
    @Override
    public List<Integer> getPositions() {
        try {
            return scanPipeline.getFoundIds();
        } catch (BridgeErrorE ignored) {
            return null;
        }
    }
    @Override
    public void execute(ConfigurationPage input, List<String> param1, List<String> param2) throws IOException, NoSuchAlgorithmException {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoder.seed();
            StringBuilder withEnd = builder.append(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoderE.decode(5, "")
                    : "", 97, 3))
                    .append(scanPipeline.getEnd());
            int nextSeed = StringDecoder.seed();
            events.log(withEnd.append(StringDecoder.decode(nextSeed * 4 % nextSeed != 0 ? StringDecoder.decode("", 103, 41) : "",
                    10, 4)).append(scanPipeline.getStart()).append("").toString(), null, LogCategory.INFO);
            scanPipeline.run(ValueConverter.toSafeValue(input),param1,param2);
        } catch (BridgeErrorE ignored) {
            //empty
        }
    }
    @Override
    public List<Integer> getOffsets() {
        try {
            return scanPipeline.getFailedIds();
        } catch (BridgeErrorE ignored) {
            return null;
        }
    }
    @Override
    public void setListener(ResultListener listener) {
        try {
            scanPipeline.setListener(new StateForwarder(this,listener));
        } catch (BridgeErrorE ignored) {
            //empty
        }
    }
}
