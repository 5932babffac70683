/*
 * Robolectric tests of the rate dialog that opening the install screen can show. A high rating
 * passes through the Google Play step to a store intent and a saved flag. A low rating closes the
 * dialog with nothing saved, and Later closes it too. A saved flag keeps the dialog from showing
 * at all. shadeColor's scaling and clamping are checked with worked values.
 */
package rate.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mods.pocket.edition.MainActivity;
import mods.pocket.edition.textures.R;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Opens the install screen, with storage granted so that it starts no other activity, and
     * returns the rate dialog it shows, if any.
     */
    private Dialog openInstallScreen() {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no dialog has been shown, which noDialogOnceARatingIsSaved relies on.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private boolean savedRate() {
        // getPreferences(0) opens the activity's own private preferences, and the key is the
        // saved_rate string resource.
        return activity.getPreferences(0).getBoolean(activity.getString(R.string.saved_rate), false);
    }

    @Test
    public void aHighRatingLeadsToTheStoreAndIsSaved() {
        Dialog dialog = openInstallScreen();
        // Before any star is tapped, OK reads "?/5" and is disabled, so RateDialogListener never
        // has to parse a missing rating.
        assertEquals("?/5\nContinue", text(dialog, R.id.alert_BTN_ok));
        assertFalse(dialog.findViewById(R.id.alert_BTN_ok).isEnabled());

        dialog.findViewById(R.id.alert_BTN_star_5).performClick();
        assertEquals("5/5\nContinue", text(dialog, R.id.alert_BTN_ok));
        // The first OK with 5 stars turns the dialog to its Google Play step and starts nothing
        // yet.
        dialog.findViewById(R.id.alert_BTN_ok).performClick();
        assertEquals("Thanks for the feedback", text(dialog, R.id.alert_LBL_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.alert_LAY_stars).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.alert_IMG_google).getVisibility());
        assertEquals("click here", text(dialog, R.id.alert_BTN_ok));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The second OK reports the rating. The test expects a store intent for the app's package,
        // the saved flag set and the dialog dismissed.
        dialog.findViewById(R.id.alert_BTN_ok).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=mods.pocket.edition.textures", store.getDataString());
        assertTrue(savedRate());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLowRatingClosesTheDialogAndSavesNothing() {
        Dialog dialog = openInstallScreen();
        dialog.findViewById(R.id.alert_BTN_star_2).performClick();
        ImageButton second = dialog.findViewById(R.id.alert_BTN_star_2);
        ImageButton third = dialog.findViewById(R.id.alert_BTN_star_3);
        assertEquals(R.drawable.ic_star_active, shadowOf(second.getDrawable()).getCreatedFromResId());
        // Star 2 lights stars 1 and 2 and leaves star 3 dark, as StarRatingListener's i < rating
        // gives for rating 2.
        assertEquals(R.drawable.ic_star_deactive, shadowOf(third.getDrawable()).getCreatedFromResId());

        // A rating of 2 is below 4, so the first OK reports it and dismisses the dialog at once.
        dialog.findViewById(R.id.alert_BTN_ok).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(savedRate());
    }

    @Test
    public void laterClosesTheDialog() {
        Dialog dialog = openInstallScreen();
        // Later is expected to read Cancel from the start, before any rating is given.
        assertEquals("Cancel", text(dialog, R.id.alert_BTN_later));
        dialog.findViewById(R.id.alert_BTN_later).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noDialogOnceARatingIsSaved() {
        // commit writes synchronously, so the flag is stored before the screen opens.
        activity.getPreferences(0).edit().putBoolean(activity.getString(R.string.saved_rate), true).commit();
        assertNull(openInstallScreen());
    }

    @Test
    public void shadeColorScalesEachChannelWithinRange() {
        // Scaling by 67/100: FF (255) gives 170, which is AA; 98 (152) gives 101, which is 65; 00
        // stays 00.
        assertEquals("#AA6500", RateLibrary.shadeColor("#FF9800", -33));
        // Scaling by 150/100: 80 (128) gives 192, which is C0; FF gives 382, clamped to 255, which
        // is FF.
        assertEquals("#C0FF00", RateLibrary.shadeColor("#80FF00", 50));
    }
}
