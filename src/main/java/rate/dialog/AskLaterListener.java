package rate.dialog;

import android.app.Dialog;
import android.view.View;

/** The Later button of the rate dialog: closes it. */
public final class AskLaterListener implements View.OnClickListener {
    private final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public AskLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
