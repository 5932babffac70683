/*
 * Handles the Download button of the install dialog: it copies the chosen asset from the assets
 * "files" folder into the app's primary external files directory on a background thread, then
 * switches the dialog to its completed state. The InstallFragment fields lineBar, downloadButton
 * and completedText must already point at the dialog's views; DownloadDialogAction sets them
 * before it attaches this listener. After a successful copy the button becomes Close. Its handler
 * dismisses the dialog and builds a new one from alert_dialog_install, points the same fields at
 * the new views and attaches InstallClickListener. Any error from the copy ends in a toast
 * instead.
 */
package app.install;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import mods.pocket.edition.textures.R;

/**
 * Holds the dialog action that created it, which gives access to its fragment, and the asset name
 * picked from the list.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadDialogAction dialogAction;
    public final String fileName;

    @Override
    public final void onClick(View view) {
        ActivityHelper help = ActivityHelper.INSTANCE;
        // requireActivity throws IllegalStateException when the fragment is detached, so a click
        // after detachment fails before anything is shown.
        androidx.fragment.app.FragmentActivity activity = dialogAction.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        help.showAd(activity, ActivityCallback.INSTANCE);
        // The bar is made visible on the main thread before the worker starts, and both the
        // success path and the failure path hide it again through view.post.
        InstallFragment.getLineBar(dialogAction.fragment).setVisibility(View.VISIBLE);
        // getActivity can return null here; the thread then skips the copy but still pauses and
        // shows the completed state.
        Context context = dialogAction.fragment.getActivity();
        // The copy and the pause run off the main thread, so the progress bar is drawn and the
        // screen keeps responding; the dialog is then updated back on the main thread.
        new Thread(() -> {
            try {
                if (context != null) {
                    Fragment fragment = dialogAction.fragment;
                    String fileName = this.fileName;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(context, "$this$copyFile");
                    Intrinsics.checkNotNullParameter(fileName, "filename");
                    // Copies the asset into the app's external files directory.
                    InputStream stream = context.getAssets().open("files/" + fileName);
                    try {
                        Context context_1 = fragment.requireContext();
                        // Index 0 of getExternalFilesDirs is the primary external storage
                        // directory for the app.
                        File filesDir = context_1.getExternalFilesDirs(null)[0];
                        Intrinsics.checkNotNullExpressionValue(filesDir, "ContextCompat.getExterna…\n                    )[0]");
                        // For fileName "mod_city.zip" the target becomes <dir>/mod_city.zip, and
                        // FileOutputStream creates that file or truncates an earlier copy of it.
                        String path = filesDir.getAbsolutePath() + "/" + fileName;
                        File target = new File(path);
                        OutputStream out = new FileOutputStream(target);
                        try {
                            Intrinsics.checkNotNullExpressionValue(stream, "stream");
                            Intrinsics.checkNotNullParameter(stream, "$this$copyTo");
                            Intrinsics.checkNotNullParameter(out, "out");
                            // Copies in chunks of up to 8192 bytes until read returns -1; for
                            // example, a 20000-byte asset may arrive as 8192, 8192 and 3616 bytes.
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = stream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                out.write(buffer, 0, read);
                            }
                        } catch (Throwable e1) {
                            // closeFinally closes the output and adds any close failure to e1 as
                            // suppressed, so the copy error is the one that reaches the outer
                            // catch.
                            CloseableKt.closeFinally(out, e1);
                            throw e1;
                        }
                        // On the normal path the output is closed before the input, the reverse of
                        // the order in which they were opened.
                        CloseableKt.closeFinally(out, null);
                    } catch (Throwable throwable) {
                        CloseableKt.closeFinally(stream, throwable);
                        throw throwable;
                    }
                    CloseableKt.closeFinally(stream, null);
                }
                // The completed state appears no sooner than 500 ms after the copy; an
                // interruption during the sleep goes to the catch below and shows the failure
                // toast.
                Thread.sleep(500);
                // view is the clicked button, so posting to it runs the dialog updates on the main
                // thread.
                view.post(() -> {
                    InstallFragment.getLineBar(dialogAction.fragment).setVisibility(View.INVISIBLE);
                    TextView textView = dialogAction.fragment.completedText;
                    // completedText holds whatever the most recent dialog builder stored; a null
                    // here throws Kotlin's uninitialized-property exception.
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("completedText");
                        throw null;
                    }
                    textView.setVisibility(View.VISIBLE);
                    InstallFragment.getDownloadButton(dialogAction.fragment).setText(dialogAction.fragment.getResources().getString(R.string.close));
                    // Replacing the button's listener with the Close handler means a second tap
                    // cannot start another copy.
                    InstallFragment.getDownloadButton(dialogAction.fragment).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ActivityHelper helper = ActivityHelper.INSTANCE;
                            androidx.fragment.app.FragmentActivity activity = dialogAction.fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            helper.showAd(activity, CloseCallback.INSTANCE);
                            // The finished dialog is dismissed before the fragment fields are
                            // pointed at the new dialog's views.
                            InstallFragment.getDialog(dialogAction.fragment).dismiss();
                            InstallFragment fragment = dialogAction.fragment;
                            String name = fileName;
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                            View view1 = fragment.getLayoutInflater().inflate(R.layout.alert_dialog_install, null, false);
                            // id always names the view being looked up, so a failed findViewById
                            // reports the first missing ID; for example, a layout without
                            // alert_descr fails with that name.
                            int id = R.id.alert_button;
                            MaterialButton button1 = view1.findViewById(R.id.alert_button);
                            if (button1 != null) {
                                id = R.id.alert_complete;
                                MaterialTextView completedText = view1.findViewById(R.id.alert_complete);
                                if (completedText != null) {
                                    id = R.id.alert_descr;
                                    MaterialTextView desc = view1.findViewById(R.id.alert_descr);
                                    if (desc != null) {
                                        id = R.id.alert_progress;
                                        ProgressBar progressBar = view1.findViewById(R.id.alert_progress);
                                        if (progressBar != null) {
                                            id = R.id.alert_title;
                                            MaterialTextView title = view1.findViewById(R.id.alert_title);
                                            if (title != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view1;
                                                Intrinsics.checkNotNullExpressionValue(progressBar, "view.alertProgress");
                                                // From here on, getLineBar, getDownloadButton and
                                                // completedText refer to the new dialog, not the
                                                // dismissed one.
                                                fragment.lineBar = progressBar;
                                                Intrinsics.checkNotNullExpressionValue(button1, "view.alertButton");
                                                fragment.downloadButton = button1;
                                                Intrinsics.checkNotNullExpressionValue(completedText, "view.alertComplete");
                                                fragment.completedText = completedText;
                                                InstallFragment.getDownloadButton(fragment).setOnClickListener(new InstallClickListener(fragment, name));
                                                builder.setView(constraintLayout);
                                                AlertDialog created = builder.create();
                                                Intrinsics.checkNotNullExpressionValue(created, "builder.create()");
                                                fragment.dialog = created;
                                                InstallFragment.getDialog(fragment).setOnCancelListener(new InstallCancelListener(fragment));
                                                InstallFragment.getDialog(fragment).show();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            throw new NullPointerException("Missing required view with ID: " + view1.getResources().getResourceName(id));
                        }
                    });
                });
            } catch (Throwable throwable) {
                // A failed copy, for example on full storage, is reported and the Download button
                // stays for another try.
                view.post(() -> {
                    InstallFragment.getLineBar(dialogAction.fragment).setVisibility(View.INVISIBLE);
                    Toast.makeText(view.getContext(), R.string.download_failed, Toast.LENGTH_LONG).show();
                });
            }
        }).start();
    }

    /**
     * Created by DownloadDialogAction.invoke, once for each dialog, with the file name passed to
     * that call.
     */
    public DownloadClickListener(DownloadDialogAction action, String str) {
        this.dialogAction = action;
        this.fileName = str;
    }
}
