/*
 * Sets up the application: metrics reporting with activity auto-tracking starts in every process.
 * Only in the main process does it also initialize Mobile Ads, create an AppOpenManager and start
 * loading an app-open ad, unless ActivityHelper already holds one. The load result goes to
 * ActivityHelper.AdsCallback.
 */
package mods.pocket.edition

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import android.util.Log
import app.install.ActivityHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class MyApp: Application() {

    override fun onCreate() {
        super.onCreate()

        YandexMetricaConfig.newConfigBuilder(
                "00000000-0000-0000-0000-000000000000"
        ).build().also {
            config -> YandexMetrica.activate(applicationContext, config)
        }

        YandexMetrica.enableActivityAutoTracking(this)

        // Ad setup runs only in the main process, so other processes of the app do not initialize
        // ads again.
        if (isMainProcess()) {
            MobileAds.initialize(this) { }
            AppOpenManager(this)

            if (ActivityHelper.appOpenAd == null) {
                AdRequest.Builder().build().also {
                    loadRequest -> AppOpenAd.load(
                            this,
                            "YOUR_AD_UNIT_ID",
                            loadRequest,
                            ActivityHelper.AdsCallback()
                    )
                }
            }
        }
    }

    private fun isMainProcess(): Boolean {
        val runningAppProcesses = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses

        val currentPid = Process.myPid()
        // The process is matched by pid; if no entry matches, the name is null and the check below
        // returns false.
        val currentProcessName = runningAppProcesses.find { processInfo -> processInfo.pid == currentPid }?.processName

        // The default process of an app carries the package name, so any other process name fails
        // this comparison.
        val isMainProcess = packageName == currentProcessName

        Log.d("MyApp", "isMainProcess $isMainProcess")

        return isMainProcess
    }
}
