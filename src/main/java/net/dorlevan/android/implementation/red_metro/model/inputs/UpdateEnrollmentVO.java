/*
 * Subclass of BaseVOWithUserData with no members, giving those fields a separate type.
 */
package net.dorlevan.android.implementation.red_metro.model.inputs;

import net.dorlevan.android.implementation.red_metro.model.inputs.base.BaseVOWithUserData;

public class UpdateEnrollmentVO extends BaseVOWithUserData {
}
