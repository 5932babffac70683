/*
 * Registers itself for activity lifecycle events when constructed, so one instance is enough to
 * hook each activity start that follows. Only onActivityStarted does any work.
 */
package mods.pocket.edition

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.install.ActivityHelper

/** Shows the held app-open ad each time an activity of the app starts. */
class AppOpenManager(application: Application): Application.ActivityLifecycleCallbacks {

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // The empty callback leaves nothing to run afterwards. showAd clears the held ad, so later
        // starts show nothing until another ad is loaded.
        ActivityHelper.showAd(activity) { }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
