package com.bribetra.dot.document.mrz

import com.bribetra.dot.mrzparser.td1.Td1MachineReadableZone
import com.bribetra.dot.mrzparser.td2.Td2MachineReadableZone
import com.bribetra.dot.mrzparser.td3.Td3MachineReadableZone

/**
 * Machine readable zone read from a travel document.
 *
 * @property lines individual lines of this machine readable zone
 * @property td1 result after parsing TD1 travel document
 * @property td2 result after parsing TD2 travel document
 * @property td3 result after parsing TD3 travel document
 */
data class MachineReadableZone(
    val lines:List<String>,
    val td1:Td1MachineReadableZone?=null,
    val td2:Td2MachineReadableZone?=null,
    val td3:Td3MachineReadableZone?=null
)
