package net.dorlevan

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.core2.AppSession
import app.core.CallbackException
import app.core.CoreException
import app.storage.ComponentRegistry
import app.storage.KeyValueStore
import app.storage.PageFragment
import codec.StringDecoderE
import codec.StringMask
import decode.StringScrambler
import table.StringTableGA
import text.StringDecoder
import text.StringTableA
import text.StringTableG
import text.StringTableM
import net.dorlevan.component.pictureinpicture.PictureInPictureLifecycleObserver

internal class VTPictureInPictureActivity : FragmentActivity() {

    private lateinit var container: LinearLayout
    private var pageFragment: PageFragment? = null
    private val pipParamsBuilder = PictureInPictureParams.Builder()
    private val pageCache: KeyValueStore = ComponentRegistry.getFramePageCache()
    private lateinit var cacheKey: String
    private val settings: AppSession = AppSession.getInstance()


    companion object {
        private var currentActivity: Activity? = null

        fun getActivity(): Activity? = currentActivity
        fun isPipSupported(context: Context): Boolean {
            return try {
                // Android 8.0+ (API 26)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false

                // 2) AppOps habilitado
                val serviceSeed = StringTableGA.seed()
                val appOps = context.getSystemService(
                    StringTableGA.decode(3, if (serviceSeed * 5 % serviceSeed != 0) StringDecoder.decode("", 37, 62) else "")
                ) as AppOpsManager
                val opSeed = StringTableGA.seed()
                val op = StringTableGA.decode(2, if (opSeed * 3 % opSeed != 0) StringDecoderE.decode(13, "") else "")
                val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appOps.unsafeCheckOpNoThrow(op, context.applicationInfo.uid, context.packageName)
                } else {
                    @Suppress("DEPRECATION")
                    appOps.checkOpNoThrow(op, context.applicationInfo.uid, context.packageName)
                }
                mode == AppOpsManager.MODE_ALLOWED
            } catch (e: CoreException) {false}
        }
        fun createIntent(context: Context, cacheKey: String): Intent? {
            return try {
                val intent = Intent(context, VTPictureInPictureActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val seed = StringTableG.seed()
                intent.putExtra(StringTableG.decode(59, 4, if (seed * 5 % seed != 0) StringScrambler.decode("", 4) else ""), cacheKey)
                intent
            } catch (e: CoreException) {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            val seed = StringTableM.seed()
            cacheKey = "" + intent.getStringExtra(
                StringTableM.decode(61, 2, if (seed * 5 % seed == 0) "" else StringTableM.decode(112, 26, ""))
            )
            currentActivity = this
            setupPipObserver()
            initContainer()
            enterPip()
        } catch (e: CoreException) {
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        try {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
            if (!isInPictureInPictureMode) container.visibility = View.GONE
        } catch (e: CoreException) {
        }
    }

    private fun setupPipObserver() {
        try {
            object : PictureInPictureLifecycleObserver(this) {
                override fun shouldFinishOnStop(): Boolean {
                    return true
                }

                @Throws(ClassNotFoundException::class)
                override fun restoreFromPictureInPicture() {
                    try {
                        handleExit()
                    } catch (e: CallbackException) {
                    }
                }

                override fun dismissPictureInPicture() {
                    try {
                        pageFragment?.dismiss()
                    } catch (e: CallbackException) {
                    }
                }
            }
        } catch (e: CoreException) {
        }
    }

    private fun initContainer() {
        try {
            container = LinearLayout(this).apply { visibility = View.GONE }
            setContentView(container)
            pageFragment = pageCache.lookup(cacheKey) as PageFragment?
            if (pageFragment != null) attachFragmentView()
        } catch (e: CoreException) {
        }
    }

    private fun attachFragmentView() {
        try {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            pageFragment?.prepareView()
            container.addView(pageFragment?.getView(), params)
            container.visibility = View.VISIBLE
        } catch (e: CoreException) {
        }
    }

    private fun enterPip() {
        try {
            pageFragment?.let { fragment ->
                val aspect = Rational(fragment.getAspectWidth(), fragment.getAspectHeight())
                pipParamsBuilder.setAspectRatio(aspect).build()
                enterPictureInPictureMode(pipParamsBuilder.build())
            }
        } catch (e: CoreException) {
        }
    }

    @Throws(ClassNotFoundException::class)
    private fun handleExit() {
        try {
            pageFragment?.let { fragment ->
                if (fragment.shouldLaunchApp()) launchTargetActivity() else showMessage()
                finish()
            }
            finishAndRemoveTask()
        } catch (e: CoreException) {
        }
    }

    private fun showMessage() {
        try {
            pageFragment?.let {
                val seed = StringTableA.seed()
                val constant: String = settings.getConstant(
                    StringTableA.decode(4, 39, if (seed * 3 % seed != 0) StringDecoder.decode("", 96, 98) else "")
                )
                if (it.accepts(constant)) {
                    val contentId = it.getContentId()
                    settings.attach(null, "" + contentId)
                }
            }
        } catch (e: CoreException) {
        }
    }

    @Throws(ClassNotFoundException::class)
    private fun launchTargetActivity() {
        try {
            val providerId = AppSession.getInstance().getProviderId()
            val seed = StringDecoderE.seed()
            val className = providerId + StringDecoderE.decode(1, if (seed * 5 % seed != 0) StringMask.decode("", 104) else "")
            val intent = Intent(this, Class.forName(className)).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            startActivity(intent)
        } catch (e: CoreException) {
        }
    }
}
