/*
 * Supplies iFace condition strings by passing each request straight to the static
 * IFace.getConditionsString.
 */
package com.bribetra.dot.autocapture

import com.bribetra.iface.IFace
import com.bribetra.iface.enums.ConditionsId

class IFaceConditionsAdapter : ConditionsMessageProvider {
    override fun getMessage(conditionsId: ConditionsId): String = IFace.getConditionsString(conditionsId)
}
