/*
 * Declares register access by key and header within a Context. findRegister and getRegister both
 * return a Context, setRegister writes an int value, and updateRegister takes an int index.
 * removeRegister drops one key and clearAll takes no arguments.
 */
package app.bridge.request.store;

import com.dorlevan.lambda.Context;

public interface RegisterStore {
    Context findRegister(Context context, String key, String header);

    Context getRegister(Context context, String key, String header);

    void setRegister(Context context, String key, String header, int value);

    void updateRegister(Context context, String key, String header, int index);

    void clearAll();

    void removeRegister(String key);

}
