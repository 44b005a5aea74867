/*
 * BaseVO subclass that adds one public string field, nuabt, to the inherited fields.
 */
package net.dorlevan.android.implementation.red_metro.model.inputs;

import net.dorlevan.android.implementation.red_metro.model.inputs.base.BaseVO;

public class RequestC2DVO extends BaseVO {
    public String nuabt;
}
