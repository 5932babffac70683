/*
 * Handles the rating chosen in the rate dialog that InstallFragment builds. A rating of 4 or more
 * opens the app's store page and stores saved_rate as true, which stops InstallFragment from
 * showing the prompt again. Lower ratings change nothing.
 */
package app.install;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import mods.pocket.edition.textures.R;

public final class RateCallback implements rate.dialog.RateLibrary.RateListener {
    private final InstallFragment fragment;

    @Override
    public final void onRatingSelected(int i) {
        // For example, 4 and 5 go on to the store, while 3 returns with no effect.
        if (i >= 4) {
            try {
                Activity activity;
                // The market: URI needs an app that handles it; when none does,
                // ActivityNotFoundException leads to the web URL with the same package name.
                this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ((activity  = this.fragment.getActivity()) != null ? activity.getPackageName() : null))));
            } catch (ActivityNotFoundException e) {
                Activity actv;
                this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=").append(( actv = this.fragment.getActivity()) != null ? actv.getPackageName() : null).toString())));
            }
            // The flag is saved after either launch succeeds, but not if the web fallback also
            // throws.
            SharedPreferences.Editor editor = this.fragment.requireActivity().getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean(this.fragment.getString(R.string.saved_rate), true);
            editor.apply();
        }
    }

    public RateCallback(InstallFragment fragment) {
        this.fragment = fragment;
    }
}
