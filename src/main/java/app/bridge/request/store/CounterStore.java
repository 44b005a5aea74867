/*
 * Takes a Context, an int amount and an int step, and returns a Context.
 */
package app.bridge.request.store;

import com.dorlevan.lambda.Context;

public interface CounterStore {
    Context advance(Context context, int amount, int step);

}
