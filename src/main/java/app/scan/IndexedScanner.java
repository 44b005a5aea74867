package app.scan;

import java.util.List;

/** A scanner that also tells the positions it found and the offsets that failed (app.bridge8.StateWrapper). */
public interface IndexedScanner extends Scanner2 {
    List<Integer> getPositions();

    List<Integer> getOffsets();
}
