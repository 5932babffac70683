/*
 * Handles taps on the rate dialog's stars. One instance can serve every star, because the rating
 * comes from where the tapped view sits in the array.
 */
package rate.dialog;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Arrays;

/**
 * A tap on star k lights stars 1..k, enables OK and puts k before "/5" on it, where
 * RateDialogListener reads it back.
 */
public final class StarRatingListener implements View.OnClickListener {
    private final ImageButton[] stars;
    private final int activeIcon;
    private final int inactiveIcon;
    private final AppCompatButton ok;
    private final String continueText;

    @Override
    public final void onClick(View view) {
        // Stars must be ordered 1 to 5; the third star, at index 2, gives rating 3. A view not in
        // the array gives indexOf -1, so rating 0, and every star is dimmed.
        int rating = Arrays.asList(stars).indexOf(view) + 1;
        for (int i = 0; i < stars.length; i++) {
            // For rating 3, indexes 0, 1 and 2 get activeIcon and 3 and 4 get inactiveIcon.
            stars[i].setImageResource(i < rating ? activeIcon : inactiveIcon);
        }
        ok.setEnabled(true);
        // For example, rating 3 with continueText "Continue" gives "3/5\nContinue".
        ok.setText(rating + "/5\n" + continueText);
    }

    public StarRatingListener(ImageButton[] stars, int activeIcon, int inactiveIcon, AppCompatButton ok, String continueText) {
        this.stars = stars;
        this.activeIcon = activeIcon;
        this.inactiveIcon = inactiveIcon;
        this.ok = ok;
        this.continueText = continueText;
    }
}
