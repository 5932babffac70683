package rate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The Never button of the rate dialog: remembers the choice and closes the dialog. */
public final class NeverAskListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    @Override
    public final void onClick(View view) {
        activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit().putBoolean("SP_KEY_NEVER_ASK", true).apply();
        dialog.dismiss();
    }

    public NeverAskListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
