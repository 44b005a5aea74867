/*
 * Stand-in for the ads SDK integration's AdsManager (app.client.sdk.integration.ads.manager), an ad service that
 * is not rebuilt here: it is made for the activity that became ready and asked to load its ads; no ad is fetched
 * or shown. Only the members that the project calls.
 */
package app.client.sdk.integration.ads.manager

import android.app.Activity

class AdsManager(private val activity: Activity) {

    /** Loads the activity's ads: there are none here. */
    fun loadAllAds() {
    }
}
