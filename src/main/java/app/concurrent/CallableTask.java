/*
 * Runnable that runs a Callable and settles a TaskCompletionSource with the outcome. A returned
 * value becomes the task result, and an ErrorCodeException is passed through unchanged. Any other
 * exception is wrapped in a new ErrorCodeException with code 13, keeping the original as its
 * cause. MainHandler.callOnMain creates one of these for each call.
 */
package app.concurrent;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.common.ErrorCodeException;

import strings.RangeDecoder;
import strings.StringDecoder;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource completionSource;

    public CallableTask(Callable callable, TaskCompletionSource taskCompletionSource) {
        this.callable = callable;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        Callable callable = this.callable;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        Object call;
        int seed;
        try {
            call = callable.call();
        } catch (ErrorCodeException e) {
            taskCompletionSource.setException(e);
            return;
        } catch (Exception e2) {
            seed = RangeDecoder.seed();
            // Code 13 marks every failure that did not already carry a code, and e2 is kept as the
            // cause so its stack trace survives.
            taskCompletionSource.setException(new ErrorCodeException(RangeDecoder.decode(2, 2, (seed*4%seed != 0)?StringDecoder.decode("", 118, 5):""), 13, e2));
            return;
        }
        // Reached only when call() returned normally; the returns in both catch blocks keep the
        // source from being completed twice.
        taskCompletionSource.setResult(call);
    }
}
