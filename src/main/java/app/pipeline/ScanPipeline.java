package app.pipeline;

import java.util.List;

/**
 * A Pipeline that also reports which integer ids were found and which failed.
 */
public interface ScanPipeline extends Pipeline {
    List<Integer> getFoundIds();
    List<Integer> getFailedIds();

    /** The names under which the bridge's scanners read the stage and the count. */
    default int getStart() {
        return getStage();
    }

    default int getEnd() {
        return getCount();
    }
}
