package app.install

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

object ActivityHelper {

    /** The app-open ad loaded at start, until showAd shows it. */
    var appOpenAd: AppOpenAd? = null

    class AdsCallback : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            appOpenAd = ad
        }
    }

    /**
     * Shows the held ad once and calls callback when it is dismissed. With no ad held, callback
     * runs at once.
     */
    fun showAd(activity: Activity, callback: () -> Unit) {
        val ad = appOpenAd ?: return callback()
        appOpenAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = callback()
        })
        ad.show(activity)
    }
}
