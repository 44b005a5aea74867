/*
 * Defines an unchecked exception with no message, built through a no-argument constructor.
 */
package app.ocr.sam;

public class SamLoadError extends RuntimeException{
    public SamLoadError(){
        super();
    }
}
