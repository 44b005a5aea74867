package app.brightness.settings

import android.content.Context
import android.provider.Settings
import app.codec.EventBroker
import app.codec.LogLevel
import strings.StringTableG
import strings.StringTableM
import text.StringTableGA

/**
 * Remembers the screen brightness read from system settings when it is created,
 * so that it can be restored later.
 */
class BrightnessTracker(
    context: Context,
    eventBroker: EventBroker
) {
    /** Screen brightness level read at creation (50 if it could not be read). */
    var brightness: Int = 50
        private set

    init {
        try {
            val resolver = context.contentResolver
            // The setting keys are decoded at runtime.
            val levelSeed = StringTableM.seed()
            brightness = Settings.System.getInt(
                resolver,
                StringTableM.decode(
                    38, 4,
                    if (levelSeed * 2 % levelSeed != 0) StringTableG.decode(4, 61, "") else ""
                )
            )
            // Read only to make sure the second setting exists.
            val checkSeed = StringTableM.seed()
            Settings.System.getInt(
                resolver,
                StringTableM.decode(
                    117, 5,
                    if (checkSeed * 4 % checkSeed == 0) "" else StringTableGA.decode(2, "")
                )
            )
        } catch (error: Settings.SettingNotFoundException) {
            eventBroker.onFailure(error, LogLevel.WARNING)
        }
    }

}
