/*
 * Checks the app-open ad's life at start. The application's start is expected to load an ad before
 * any activity exists, and the first activity start takes it. showAd is also checked with an ad
 * held and with none.
 */
package mods.pocket.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.install.ActivityHelper;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theStartLoadsAnAdThatTheFirstActivityStartShows() {
        assertNotNull(ActivityHelper.INSTANCE.getAppOpenAd());
        Robolectric.buildActivity(MainActivity.class).setup();
        // setup runs the activity through its start, which reaches showAd through the lifecycle
        // and leaves no ad held.
        assertNull(ActivityHelper.INSTANCE.getAppOpenAd());
    }

    @Test
    public void showAdCallsBackAfterTheAdOrAtOnceWithoutOne() {
        // Created but not started, so the ad that the start loaded is still held.
        Activity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        int[] calls = {0};
        ActivityHelper.INSTANCE.showAd(activity, () -> { calls[0]++; return Unit.INSTANCE; });
        // The callback has already run once by the time showAd returns, and the ad has been taken.
        assertEquals(1, calls[0]);
        assertNull(ActivityHelper.INSTANCE.getAppOpenAd());

        ActivityHelper.INSTANCE.showAd(activity, () -> { calls[0]++; return Unit.INSTANCE; });
        // With no ad left, showAd calls the callback itself, which raises the count to 2.
        assertEquals(2, calls[0]);
    }
}
