/*
 * Mask whose text is built by reordering selected slots of its template.
 */
package app.mask;

public class DateMask extends ShuffleReader {

    public DateMask(char[] template) {
        super(template);
    }

    @Override
    public String getText() {

        try {
            StringBuffer b = new StringBuffer("");
            // The result takes slots 6 to 9, then slots 3 and 4, then slots 0 and 1, so it has
            // eight characters and leaves out slots 2 and 5. Blank slots are appended as their raw
            // marker characters.
            b.append(slots[6]);
            b.append(slots[7]);
            b.append(slots[8]);
            b.append(slots[9]);

            b.append(slots[3]);
            b.append(slots[4]);
            b.append(slots[0]);
            b.append(slots[1]);

            return b.toString();

        } catch (MaskRuntimeException e) {

        }
        return null;
    }

}
