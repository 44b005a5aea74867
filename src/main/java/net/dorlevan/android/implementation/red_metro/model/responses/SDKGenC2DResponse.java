/*
 * Gson target in which codResultado maps to code, msgResultado maps to message, and the data key
 * fills the data string.
 */
package net.dorlevan.android.implementation.red_metro.model.responses;

import com.google.gson.annotations.SerializedName;

public class SDKGenC2DResponse
{
    @SerializedName(value = "codResultado")
    public Integer code;

    @SerializedName(value = "msgResultado")
    public String message = null;

    public String data = null;
}
