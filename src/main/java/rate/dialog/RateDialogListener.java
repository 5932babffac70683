package rate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The OK button of the rate dialog. A rating of 4 or 5 first turns the dialog to its Google Play
 * step, and the next OK reports it; a rating of 1 to 3 is reported at once. Reporting dismisses
 * the dialog.
 */
public final class RateDialogListener implements View.OnClickListener {
    /** -1 until OK is pressed with a rating on it. */
    private int rating;
    private final String thanks;
    private final Dialog dialog;
    private final TextView title;
    private final TextView content;
    private final View stars;
    private final TextView googlePlayLabel;
    private final ImageView googlePlayImage;
    private final String googlePlayText;
    private final AppCompatButton ok;
    private final String clickHere;
    private final Button later;
    private final String cancel;
    private final RateLibrary.RateListener listener;

    @Override
    public final void onClick(View view) {
        if (rating == -1) {
            // StarRatingListener put the rating before "/5".
            String text = ok.getText().toString();
            rating = Integer.parseInt(text.substring(0, text.indexOf("/5")));
            if (rating >= 4) {
                stars.setVisibility(View.GONE);
                title.setText(thanks);
                content.setText(googlePlayText);
                googlePlayLabel.setVisibility(View.VISIBLE);
                googlePlayImage.setVisibility(View.VISIBLE);
                ok.setText(clickHere);
                later.setText(cancel);
                return;
            }
        }
        listener.onRatingSelected(rating);
        dialog.dismiss();
    }

    public RateDialogListener(int rating, Activity activity, String thanks, Dialog dialog, TextView title, TextView content, View stars, Button stop, TextView googlePlayLabel, ImageView googlePlayImage, String googlePlayText, AppCompatButton ok, String clickHere, Button later, String cancel, RateLibrary.RateListener listener) {
        this.rating = rating;
        this.thanks = thanks;
        this.dialog = dialog;
        this.title = title;
        this.content = content;
        this.stars = stars;
        this.googlePlayLabel = googlePlayLabel;
        this.googlePlayImage = googlePlayImage;
        this.googlePlayText = googlePlayText;
        this.ok = ok;
        this.clickHere = clickHere;
        this.later = later;
        this.cancel = cancel;
        this.listener = listener;
    }
}
