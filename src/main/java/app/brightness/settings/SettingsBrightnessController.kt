package app.brightness.settings

import android.content.Context
import android.provider.Settings
import app.core3.ServiceContainer
import app.codec.EventBroker
import strings.StringDecoder
import strings.StringTableA
import strings.StringTableJ

/**
 * Manages screen brightness using Android system settings,
 * remembering the level found before the first change in a BrightnessTracker.
 */
open class SettingsBrightnessController(
    private val store: EventBroker = ServiceContainer.getEventBroker()
) : BrightnessController {

    /** Tracks brightness changes for restore purposes. */
    private var tracker: BrightnessTracker? = null

    /**
     * Sets screen brightness from 0-100 scale.
     * Values are clamped to the valid range.
     */
    override fun setBrightness(context: Context, value: Int) =
        applyBrightness(context, toSystemValue(value))

    /**
     * Reads the current screen brightness.
     * Returns a percentage value on 0-100 scale.
     */
    @Throws(BrightnessController.BrightnessException::class)
    override fun readBrightness(context: Context): BrightnessController.BrightnessValue =
        try {
            val resolver = context.contentResolver
            // The setting key is decoded at runtime.
            val seed = StringDecoder.seed()
            Settings.System.getInt(
                resolver,
                StringDecoder.decode(
                    if (seed * 5 % seed == 0) "" else StringTableA.decode(84, 54, ""),
                    91, 1
                )
            ).run { BrightnessController.BrightnessValue(toPercent(this)) }
        } catch (error: Settings.SettingNotFoundException) {
            throw BrightnessController.BrightnessException(error)
        }

    /**
     * Restores brightness to the previously tracked level.
     * Does nothing if no tracker exists.
     */
    fun restoreBrightness(context: Context) {
        tracker?.let { applyBrightness(context, it.brightness) }
    }

    /**
     * Ensures the brightness tracker is initialized.
     */
    fun ensureTracker(context: Context) {
        tracker ?: run {
            tracker = BrightnessTracker(context, store)
        }
    }

    /**
     * Applies the brightness value with manual mode.
     * @throws BrightnessController.BrightnessException on system errors.
     */
    fun applyBrightness(context: Context, value: Int): Unit = context.contentResolver.run {
        try {
            ensureTracker(context)
            // The setting keys are decoded at runtime.
            val firstKeySeed = StringTableJ.seed()
            Settings.System.putInt(
                this,
                StringTableJ.decode(
                    if (firstKeySeed * 3 % firstKeySeed != 0) StringTableJ.decode("", 19, 5) else "",
                    5, 24
                ),
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )
            val secondKeySeed = StringTableJ.seed()
            Settings.System.putInt(
                this,
                StringTableJ.decode(
                    if (secondKeySeed * 2 % secondKeySeed != 0) StringDecoder.decode("", 89, 54) else "",
                    5, 66
                ),
                value
            )
        } catch (error: Settings.SettingNotFoundException) {
            throw BrightnessController.BrightnessException(error)
        } catch (error: SecurityException) {
            throw BrightnessController.BrightnessException(error)
        }
    }

    /**
     * Converts a 0-100 value to Android's 0-255 scale.
     */
    fun toSystemValue(percent: Int): Int =
        percent.coerceIn(0, 100).times(2.55f).toInt()

    /**
     * Converts Android's 0-255 scale to 0-100.
     */
    fun toPercent(value: Int): Int =
        value.div(255f).times(100).toInt()
}
