package app.parse.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.sync.DataStoreRepository
import app.sync.RemoteDataSource
import codec.NumberDecoder
import lookup.StringTableGA
import strings.StringTableM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WriteSettingsManager(
    context: Context,
    private val dataStore: RemoteDataSource = DataStoreRepository(context)
) {
    fun createSettingsIntent(activity: Activity): Intent? {
        return try {
            val actionSeed = StringTableGA.seed()
            val action = StringTableGA.decode(
                3,
                if (actionSeed * 5 % actionSeed != 0) StringTableGA.decode(32, "") else ""
            )
            val prefixSeed = StringTableGA.seed()
            val uriPrefix = StringTableGA.decode(
                4,
                if (prefixSeed * 3 % prefixSeed != 0) StringTableGA.decode(73, "") else ""
            )

            Intent(
                action,
                Uri.parse("${uriPrefix}${activity.packageName}")
            )
        } catch (e: StorageException) {
            null
        }
    }

    fun isSdkAtLeastM(): Boolean {
        return try {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        } catch (e: StorageException) {
            false
        }
    }

    fun request(
        activity: Activity,
        openSettingsDirectly: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        try {
            if (!isSdkAtLeastM() || Settings.System.canWrite(activity)) {
                callback(true)
                return
            }
            if (openSettingsDirectly) {
                startSettings(activity, callback)
            } else {
                // Reuse a stored answer if there is one, otherwise open the settings screen
                val keySeed = StringTableM.seed()
                val flow = dataStore.observeRecords(
                    StringTableM.decode(
                        88,
                        5,
                        if (keySeed * 5 % keySeed != 0) NumberDecoder.decode("", 125) else ""
                    )
                )
                MainScope().launch {
                    flow.collect { value ->
                        try {
                            if (value.isNullOrEmpty()) {
                                startSettings(activity, callback)
                            } else {
                                callback(value.toBoolean())
                            }
                        } catch(e: CryptoException2) {

                        }
                    }
                }
            }
        } catch(e: StorageException) {

        }
    }


    private fun startSettings(activity: Activity, callback: (Boolean) -> Unit) {
        try {
            activity.startActivityForResult(
                createSettingsIntent(activity),
                WRITE_SETTINGS_REQUEST_CODE
            )
            pendingCallback = { granted: Boolean ->
                try {
                    // Persist the result in the background before reporting it
                    MainScope().launch(Dispatchers.IO) {
                        try {
                            val keySeed = StringTableM.seed()
                            dataStore.uploadRecord(
                                StringTableM.decode(
                                    87,
                                    2,
                                    if (keySeed * 2 % keySeed == 0) "" else NumberDecoder.decode("", 95)
                                ),
                                granted.toString()
                            )
                        } catch (e: ConfigException) {

                        }
                    }
                    callback(granted)
                    pendingCallback = null
                } catch (e: ConfigException) {

                }
            }
        } catch (e: StorageException) {

        }
    }

    companion object COMPANION {

        const val WRITE_SETTINGS_REQUEST_CODE = 3000
        var pendingCallback: ((Boolean) -> Unit)? = null

        fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == WRITE_SETTINGS_REQUEST_CODE) {
                try {
                    val granted = Settings.System.canWrite(activity)
                    pendingCallback?.invoke(granted)
                } catch(e: StorageException) {

                }
            }
        }
    }
}
