/*
 * Unchecked exception type for timer failures, with only a no-argument constructor.
 */
package app.timer;

public class TimerException extends RuntimeException {

    public TimerException() {
        super();
    }

}
