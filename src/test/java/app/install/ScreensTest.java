/*
 * Robolectric tests of the main and install screens. Each test builds a MainActivity, taps the
 * main button to reach InstallFragment, and drives the download and install dialogs through their
 * buttons. The file copies run on a background thread, so awaitCopy keeps running the main looper
 * until the progress bar hides. holdAd puts an ad into ActivityHelper, and a null appOpenAd
 * afterwards shows that showAd took it.
 */
package app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

import mods.pocket.edition.MainActivity;
import mods.pocket.edition.textures.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The permission the install screen is expected to request when storage has not been granted.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, taken through
     * create, start and resume by setup.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private InstallFragment openInstallScreen() {
        activity.findViewById(R.id.button).performClick();
        // commit is asynchronous, so the looper must run before findFragmentById can see
        // InstallFragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (InstallFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void holdAd() {
        // Loads through the app's own load callback, which stores the ad in ActivityHelper, so a
        // later showAd has one to take.
        AppOpenAd.load(activity, "unit", new AdRequest.Builder().build(), new ActivityHelper.AdsCallback());
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // When the tap starts no copy, the bar is not visible and the wait ends after a single
        // idle.
        awaitCopy(dialog);
    }

    /** Runs the main thread's tasks until the dialog's progress bar hides, as its copy is done. */
    private static void awaitCopy(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        // At most 500 waits of 10 ms, about 5 seconds; after that the test goes on, and its
        // assertions report the stuck copy.
        for (int i = 0; i < 500 && dialog.findViewById(R.id.alert_progress).getVisibility() == View.VISIBLE; i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the first row; returns the download dialog. */
    private Dialog openDownloadDialog() {
        // Position 0 is the only listed row, as onlyAssetsNamedModAreListed checks.
        openInstallScreen().recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private Dialog download() {
        Dialog dialog = openDownloadDialog();
        click(dialog, R.id.alert_button);
        return dialog;
    }

    private static void assertBannerFills(FrameLayout bannerLayout) {
        // The AdView is expected to be the container's first child.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerLayout.getChildAt(0).getLayoutParams();
        // A zero width would make the equality below pass with an unmeasured container, so the
        // container must already be laid out.
        assertTrue(bannerLayout.getWidth() > 0);
        assertEquals(bannerLayout.getWidth(), params.width);
        assertEquals(Gravity.CENTER_HORIZONTAL, params.gravity);
    }

    @Test
    public void bannersTakeTheirContainersWidth() {
        assertBannerFills(activity.findViewById(R.id.banner_layout));
        assertBannerFills(openInstallScreen().getBinding().bannerLayout);
    }

    @Test
    public void theButtonShowsAnAdAndOpensTheInstallScreen() {
        holdAd();
        // The screen must still open while an ad is held, and the null that follows shows the ad
        // was shown on the way.
        assertTrue(openInstallScreen() != null);
        assertNull(ActivityHelper.INSTANCE.getAppOpenAd());
    }

    @Test
    public void storageIsAskedForOnlyWhenNotGranted() {
        openInstallScreen();
        // 321 is the request code the screen is expected to use.
        assertEquals(321, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(WRITE, "android.permission.READ_EXTERNAL_STORAGE");
        // A second activity is built after granting, because the first one has already made its
        // request.
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        granted.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means this activity made no permission request at all.
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void onlyAssetsNamedModAreListed() throws Exception {
        // README.txt sits in the same asset folder, so a count of 1 shows that it is left out of
        // the list.
        assertEquals(Arrays.asList("README.txt", "mod_placeholder"), Arrays.asList(activity.getAssets().list("files")));
        RecyclerView recycler = openInstallScreen().recycler;
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("mod_placeholder", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void downloadCopiesTheAssetAndTurnsIntoClose() throws Exception {
        Dialog dialog = openDownloadDialog();
        // The tap is made directly rather than through click, so the state can be checked while
        // the copy is still running.
        dialog.findViewById(R.id.alert_button).performClick();
        // The tap returns at once and the progress bar shows while the copy runs off the main thread.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.alert_progress).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.alert_complete).getVisibility());
        awaitCopy(dialog);
        // The download lands in the first app-specific external files directory, which is where
        // InstallClickListener reads from.
        File file = new File(activity.getExternalFilesDirs(null)[0], "mod_placeholder");
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("Placeholder texture pack"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.alert_complete).getVisibility());
        assertEquals("Close", ((TextView) dialog.findViewById(R.id.alert_button)).getText().toString());
    }

    @Test
    public void installCopiesTheDownloadIntoTheResourcePacks() throws Exception {
        // Tapping Close on the finished download dialog is expected to open the install dialog,
        // which is then the latest one shown.
        click(download(), R.id.alert_button);
        Dialog install = ShadowDialog.getLatestDialog();
        assertTrue(install.isShowing());
        click(install, R.id.alert_button);
        File file = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/resource_packs/mod_placeholder");
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("Placeholder texture pack"));
        assertEquals(View.VISIBLE, install.findViewById(R.id.alert_complete).getVisibility());

        // This third tap hits the Close button that InstallClickListener set, which shows an ad
        // and dismisses the dialog.
        click(install, R.id.alert_button);
        assertFalse(install.isShowing());
    }

    @Test
    public void cancellingEitherDialogShowsAnAd() {
        Dialog dialog = download();
        holdAd();
        // Cancelling the download dialog while an ad is held must use it up through
        // DownloadCancelListener.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ActivityHelper.INSTANCE.getAppOpenAd());

        // Close on the download dialog opens the install dialog, whose cancel is then checked the
        // same way with a fresh ad.
        click(dialog, R.id.alert_button);
        holdAd();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ActivityHelper.INSTANCE.getAppOpenAd());
    }
}
