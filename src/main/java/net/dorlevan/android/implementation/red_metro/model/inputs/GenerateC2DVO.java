/*
 * BaseVO subclass that adds the string frameSC and the boxed, nullable Long dtUTCServer.
 */
package net.dorlevan.android.implementation.red_metro.model.inputs;

import net.dorlevan.android.implementation.red_metro.model.inputs.base.BaseVO;

public class GenerateC2DVO extends BaseVO {
    public String frameSC;
    public Long dtUTCServer;
}
