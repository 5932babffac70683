/*
 * Builds and shows the download dialog for one asset file name; InstallFragment passes an instance
 * to ModListAdapter as a Function1. Each call inflates alert_dialog and stores its progress bar,
 * button and completed text in the fragment's shared fields. It then wires the button to
 * DownloadClickListener and cancellation to DownloadCancelListener, and keeps the created
 * AlertDialog in fragment.dialog.
 */
package app.install;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mods.pocket.edition.textures.R;

public final class DownloadDialogAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final InstallFragment fragment;

    @Override
    public Unit invoke(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "name");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        View view = fragment.getLayoutInflater().inflate(R.layout.alert_dialog, null, false);
        // id is updated before each lookup, so the exception below names the first view the layout
        // lacks.
        int id = R.id.alert_button;
        MaterialButton button = view.findViewById(R.id.alert_button);
        if (button != null) {
            id = R.id.alert_complete;
            MaterialTextView completedText = view.findViewById(R.id.alert_complete);
            if (completedText != null) {
                id = R.id.alert_descr;
                MaterialTextView desc = view.findViewById(R.id.alert_descr);
                if (desc != null) {
                    id = R.id.alert_progress;
                    ProgressBar progressBar = view.findViewById(R.id.alert_progress);
                    if (progressBar != null) {
                        id = R.id.alert_title;
                        MaterialTextView title = view.findViewById(R.id.alert_title);
                        if (title != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            Intrinsics.checkNotNullExpressionValue(progressBar, "view.alertProgress");
                            // The fields are filled before the listener is attached, because
                            // DownloadClickListener reads them through the fragment's getters when
                            // clicked.
                            fragment.lineBar = progressBar;
                            Intrinsics.checkNotNullExpressionValue(button, "view.alertButton");
                            fragment.downloadButton = button;
                            Intrinsics.checkNotNullExpressionValue(completedText, "view.alertComplete");
                            fragment.completedText = completedText;
                            InstallFragment.getDownloadButton(fragment).setOnClickListener(new DownloadClickListener(this, fileName));
                            builder.setView(constraintLayout);
                            AlertDialog created = builder.create();
                            Intrinsics.checkNotNullExpressionValue(created, "builder.create()");
                            // getDialog throws while fragment.dialog is null, so this assignment
                            // has to come before the cancel listener is set and the dialog is
                            // shown.
                            fragment.dialog = created;
                            InstallFragment.getDialog(fragment).setOnCancelListener(new DownloadCancelListener(this));
                            InstallFragment.getDialog(fragment).show();
                            // The dialog stays open after returning; Unit only satisfies the
                            // Function1 contract.
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public DownloadDialogAction(InstallFragment fragment) {
        // Arity 1 matches the single String parameter of Function1.
        super(1);
        this.fragment = fragment;
    }
}
