package app.report

import android.os.Build

/** Builds the record that stands before any session is stored: empty identifiers, this device. */
object ReportFactory {

    fun buildDefaultSubmission(): SessionRecord =
        SessionRecord(
            userId = "",
            sessionId = "",
            useCase = "",
            useCaseId = "",
            terminalId = "",
            deviceId = "",
            additionalInfo = VersionInfo(
                DeviceInfo(
                    osVersion = Build.VERSION.RELEASE ?: "",
                    manufacturer = Build.MANUFACTURER ?: "",
                    model = Build.MODEL ?: ""
                ),
                binaryVersion = "",
                configurationVersion = ""
            )
        )
}
