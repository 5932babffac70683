/*
 * Shows the list of mod assets and, until the user rates the app, a rating prompt. The view
 * hierarchy is inflated once, lazily, by getBinding: onCreate reaches it first to add a banner ad
 * view, and onCreateView returns the same root. onViewCreated requests storage permissions when
 * either is missing, collects asset names under "files" that start with "mod", and hands them to
 * ModListAdapter with a DownloadDialogAction. The public fields dialog, lineBar, downloadButton
 * and completedText are shared with the download classes, which fill them when a dialog is built;
 * the static getters throw until then.
 */
package app.install;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.install.databinding.InstallBinding;

public final class InstallFragment extends Fragment {
    public static final int DEFAULT;
    /**
     * LazyKt.lazy uses synchronized initialization by default, so BindingFactory runs once and
     * every getBinding call returns the same binding.
     */
    public final Lazy<InstallBinding> binding = LazyKt.lazy(new BindingFactory());
    public RecyclerView recycler;
    /**
     * downloadButton, completedText, dialog and lineBar are written by DownloadDialogAction and by
     * the Close handler in DownloadClickListener, and refer to whichever dialog was built most
     * recently.
     */
    public Button downloadButton;
    public TextView completedText;
    /**
     * Set once the banner view is attached, so later calls to onCreate do not add a second one.
     */
    public boolean bannerAdded;
    public AlertDialog dialog;
    public ProgressBar lineBar;

    static {
        DEFAULT = 0;
    }

    private final class BindingFactory extends Lambda<InstallBinding> implements Function0<InstallBinding> {
        private BindingFactory() {
            super(0);
        }

        @Override
        public final InstallBinding invoke() {
            // Inflated with no parent, so the root is attached only when the fragment returns it
            // from onCreateView.
            View view = InstallFragment.this.getLayoutInflater().inflate(mods.pocket.edition.textures.R.layout.fragment_install, null, false);
            int id = mods.pocket.edition.textures.R.id.banner_layout;
            FrameLayout layout = view.findViewById(mods.pocket.edition.textures.R.id.banner_layout);
            if (layout != null) {
                id = mods.pocket.edition.textures.R.id.recycler;
                RecyclerView view1 = view.findViewById(mods.pocket.edition.textures.R.id.recycler);
                if (view1 != null) {
                    InstallBinding result = new InstallBinding((RelativeLayout) view, layout, view1);
                    Intrinsics.checkNotNullExpressionValue(result, "FragmentInstallBinding.inflate(layoutInflater)");
                    return result;
                }
            }
            // id tracks the lookup in progress, so the message names whichever of banner_layout or
            // recycler was missing first.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
    }

    public final InstallBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate can run more than once, and this guard keeps it to a single banner view.
        if (!this.bannerAdded) {
            // Calling getBinding here inflates the layout during onCreate, before onCreateView
            // asks for the root.
            FrameLayout bannerLayout = getBinding().bannerLayout;
            Intrinsics.checkNotNullExpressionValue(bannerLayout, "binding.bannerLayout");
            androidx.fragment.app.FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullParameter(bannerLayout, "bannerContainer");
            Intrinsics.checkNotNullParameter(activity, "activity");
            AdView adView = new AdView(activity);
            bannerLayout.addView(adView);
            // The BooleanRef starts false and is shared with BannerLayoutListener as a mutable
            // flag alongside the ad view, container and activity.
            Ref.BooleanRef flag = new Ref.BooleanRef();
            flag.element = false;
            bannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(flag, adView, bannerLayout, activity));
            // bannerAdded is set only after the listener is registered, so an exception above
            // leaves it false.
            this.bannerAdded = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the root already inflated by BindingFactory, the same object on every call.
        return getBinding().rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // granted stays true only if both permissions return PERMISSION_GRANTED. The loop
        // stops at the first permission that is denied.
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        boolean granted = true;
        int i = 0;
        while (true) {
            if (i >= permissions.length) {
                break;
            }
            String permission = permissions[i];
            if (permission == null) {
                throw new IllegalArgumentException("permission is null");
            }
            // Passing this process's pid and uid asks whether the app itself holds the permission.
            if (!(context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED)) {
                granted = false;
                break;
            }
            i++;
        }
        if (!granted) {
            androidx.fragment.app.FragmentActivity activity = requireActivity();
            // From API 23 the activity asks directly after validateRequestPermissionsRequestCode,
            // which rejects codes that do not fit in 16 bits; 321 fits. Older versions post the
            // compat request to the main looper. Both paths use the same code 321.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.validateRequestPermissionsRequestCode(321);
                activity.requestPermissions(permissions, 321);
            } else {
                (new Handler(Looper.getMainLooper())).post(() -> ActivityCompat.requestPermissions(activity, permissions, 321));
            }
        }
        RecyclerView list = getBinding().recycler;
        Intrinsics.checkNotNullExpressionValue(list, "binding.recycler");
        // recycler is stored in the field first and read back from it below, behind a null check.
        this.recycler = list;
        List<String> modNames = new ArrayList<String>();
        Activity activity = getActivity();
        AssetManager assets;
        String[] files;
        // Without an activity or an asset manager, files stays null and the adapter gets an empty
        // list.
        if (activity != null && (assets = activity.getAssets()) != null) {
            try {
                files = assets.list("files");
            } catch (Throwable e) {
                // An IOException from assets.list passes through sneakyThrow unwrapped.
                throw sneakyThrow(e);
            }
        } else {
            files = null;
        }
        if (files != null) {
            for (String name : files) {
                Intrinsics.checkNotNullExpressionValue(name, "name");
                // The prefix test is case-sensitive (ignoreCase is false): "mod_city.zip" is kept,
                // while "Mod_city.zip" and "pack.zip" are not. Order follows what assets.list
                // returns.
                if (StringsKt.startsWith(name, "mod", false)) {
                    modNames.add(name);
                }
            }
        }
        RecyclerView view1 = this.recycler;
        if (view1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycler");
            throw null;
        }
        Context context1 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
        // One action instance serves every row, and each invocation builds a fresh dialog for the
        // name passed in.
        DownloadDialogAction action = new DownloadDialogAction(this);
        view1.setAdapter(new ModListAdapter(context1, modNames, action));
        // RateCallback sets saved_rate to true after a rating of 4 or more, which stops this
        // prompt on later views.
        if (!requireActivity().getPreferences(Context.MODE_PRIVATE).getBoolean(getString(mods.pocket.edition.textures.R.string.saved_rate), false)) {
            Activity activity1 = requireActivity();
            String title = getString(mods.pocket.edition.textures.R.string.rate_title);
            String content = getString(mods.pocket.edition.textures.R.string.rate_content);
            String continueText = getString(mods.pocket.edition.textures.R.string.rate_continue);
            String googlePlayText = getString(mods.pocket.edition.textures.R.string.g_p_text);
            String clickHereText = getString(mods.pocket.edition.textures.R.string.click_here);
            String cancelText = getString(mods.pocket.edition.textures.R.string.rate_cancel);
            String thanksText = getString(mods.pocket.edition.textures.R.string.rate_thank);
            // Parses to 0xFFFF9800, the color used for the background, the OK tint and both
            // labels.
            int parseColor = Color.parseColor("#FF9800");
            RateCallback rateCallback = new RateCallback(this);
            // An empty resource string falls back to the built-in English text. Because of this,
            // continueText is never empty below.
            if (title == null || title.equals("")) {
                title = "Rate Us";
            }
            if (content == null || content.equals("")) {
                content = "Tell others what you think about this app";
            }
            if (continueText == null || continueText.equals("")) {
                continueText = "Continue";
            }
            if (googlePlayText == null || googlePlayText.equals("")) {
                googlePlayText = "Please take a moment and rate us on Google Play";
            }
            if (clickHereText == null || clickHereText.equals("")) {
                clickHereText = "click here";
            }
            if (cancelText == null || cancelText.equals("")) {
                cancelText = "Cancel";
            }
            if (thanksText == null || thanksText.equals("")) {
                thanksText = "Thanks for the feedback";
            }
            rate.dialog.RateLibrary.flag = false;
            long currentTimeMillis = System.currentTimeMillis();
            // Stores the current time under SP_KEY_LAST_ASK_TIME each time the prompt is built,
            // overwriting the previous value.
            SharedPreferences.Editor editor = activity1.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
            editor.putLong("SP_KEY_LAST_ASK_TIME", currentTimeMillis);
            editor.apply();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity1);
            View rateView = activity1.getLayoutInflater().inflate(mods.pocket.edition.textures.R.layout.dialog_rate, null);
            builder.setView(rateView);
            final AlertDialog dialog = builder.create();
            // Neither the back button nor a tap outside closes this dialog, so it stays until
            // something calls dismiss on it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            RelativeLayout layoutRate = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_LAY_back);
            AppCompatButton btnOk = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_BTN_ok);
            Button btnLater = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_BTN_later);
            Button btnStop = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_BTN_stop);
            TextView lblTitle = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_LBL_title);
            TextView lblContent = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_LBL_content);
            TextView lblGooglePlay = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_LBL_google);
            View starLayout = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_LAY_stars);
            ImageView imgGooglePlay = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_IMG_google);
            ImageButton btn1 = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_BTN_star_1);
            ImageButton btn2 = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_BTN_star_2);
            ImageButton btn3 = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_BTN_star_3);
            ImageButton btn4 = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_BTN_star_4);
            ImageButton btn5 = rateView.findViewById(mods.pocket.edition.textures.R.id.alert_BTN_star_5);
            // The array runs from star 1 to star 5, and StarRatingListener receives it with the
            // active and inactive drawables.
            ImageButton[] ratingBarArray = {btn1, btn2, btn3, btn4, btn5};
            // The store text and image start hidden; both are passed to RateDialogListener
            // together with googlePlayText.
            lblGooglePlay.setVisibility(View.GONE);
            imgGooglePlay.setVisibility(View.GONE);
            layoutRate.setBackgroundColor(parseColor);
            btnOk.getBackground().setColorFilter(parseColor, PorterDuff.Mode.MULTIPLY);
            lblTitle.setTextColor(parseColor);
            lblContent.setTextColor(parseColor);
            // Masking drops the alpha byte so that %06X prints six digits: 0xFFFF9800 becomes
            // 0xFF9800 and then the string "#FF9800", which shadeColor receives with -33.
            parseColor &= 0xffffff;
            btnLater.setTextColor(Color.parseColor(rate.dialog.RateLibrary.shadeColor(String.format("#%06X", parseColor), -33)));
            btnStop.setTextColor(Color.parseColor(rate.dialog.RateLibrary.shadeColor(String.format("#%06X", parseColor), -33)));
            rate.dialog.StarRatingListener starRatingListener = new rate.dialog.StarRatingListener(ratingBarArray, mods.pocket.edition.textures.R.drawable.ic_star_active, mods.pocket.edition.textures.R.drawable.ic_star_deactive, btnOk, continueText);
            btn1.setOnClickListener(starRatingListener);
            btn2.setOnClickListener(starRatingListener);
            btn3.setOnClickListener(starRatingListener);
            btn4.setOnClickListener(starRatingListener);
            btn5.setOnClickListener(starRatingListener);
            // title and content are set after the fallbacks above, so neither is empty.
            lblTitle.setText(title);
            lblContent.setText(content);
            // The OK label ends as "?/5" on one line and continueText below it, for example
            // "?/5\nContinue".
            if (!continueText.equals("")) {
                btnOk.setText(continueText);
                btnOk.setText("?/5\n" + continueText);
                // RateDialogListener receives -1, the dialog, its labels and buttons, the texts
                // and rateCallback, and handles OK taps.
                btnOk.setOnClickListener(new rate.dialog.RateDialogListener(-1, activity1, thanksText, dialog, lblTitle, lblContent, starLayout, btnStop, lblGooglePlay, imgGooglePlay, googlePlayText, btnOk, clickHereText, btnLater, cancelText, rateCallback));
            } else {
                btnOk.setVisibility(View.INVISIBLE);
            }
            // OK starts disabled whichever branch ran above.
            btnOk.setEnabled(false);
            // This text is replaced by cancelText further down, and btnStop is hidden, so only the
            // Later button shows.
            btnLater.setText("Ask me later");
            // AskLaterListener and NeverAskListener both receive the dialog; btnStop keeps its
            // listener although it is hidden below.
            btnLater.setOnClickListener(new rate.dialog.AskLaterListener(dialog));
            btnStop.setText("Never ask again");
            btnStop.setOnClickListener(new rate.dialog.NeverAskListener(activity1, dialog));
            btnLater.setText(cancelText);
            btnStop.setVisibility(View.GONE);
            dialog.show();
        }
    }

    /**
     * These getters turn a null field into Kotlin's UninitializedPropertyAccessException. The
     * fields stay null until a download or install dialog has been built.
     */
    public static final AlertDialog getDialog(InstallFragment fragment) {
        AlertDialog dialog = fragment.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        return dialog;
    }

    public static final Button getDownloadButton(InstallFragment fragment) {
        Button button = fragment.downloadButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadButton");
            throw null;
        }
        return button;
    }

    public static final ProgressBar getLineBar(InstallFragment fragment) {
        ProgressBar bar = fragment.lineBar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineBar");
            throw null;
        }
        return bar;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed; the
        // cast is erased, so the original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
