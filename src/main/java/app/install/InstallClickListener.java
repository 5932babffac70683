package app.install;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import mods.pocket.edition.textures.R;

/**
 * Copies the downloaded file into the game's texture folder on shared storage, then turns the
 * install dialog's button into a Close button.
 */
public final class InstallClickListener implements View.OnClickListener {
    public final InstallFragment fragment;
    public final String fileName;

    @Override
    public final void onClick(View view) {
        InstallFragment.getLineBar(fragment).setVisibility(View.VISIBLE);
        // The download dialog saved the file here.
        File source = new File(fragment.requireContext().getExternalFilesDirs(null)[0], fileName);
        File target = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/resource_packs/" + fileName);
        // The copy runs off the main thread, so the progress bar is drawn; the dialog is then
        // updated back on the main thread.
        new Thread(() -> {
            try {
                // Creates the missing folders and overwrites a file of the same name.
                FilesKt.copyTo(source, target, true, 8192);
            } catch (Exception e) {
                // A failed copy, for example without storage access, is reported and the Install
                // button stays for another try.
                view.post(() -> {
                    InstallFragment.getLineBar(fragment).setVisibility(View.INVISIBLE);
                    Toast.makeText(view.getContext(), R.string.install_failed, Toast.LENGTH_LONG).show();
                });
                return;
            }
            view.post(() -> {
                InstallFragment.getLineBar(fragment).setVisibility(View.INVISIBLE);
                TextView textView = fragment.completedText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("completedText");
                    throw null;
                }
                textView.setVisibility(View.VISIBLE);
                InstallFragment.getDownloadButton(fragment).setText(fragment.getString(R.string.close));
                InstallFragment.getDownloadButton(fragment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ActivityHelper.INSTANCE.showAd(fragment.requireActivity(), CloseCallback.INSTANCE);
                        InstallFragment.getDialog(fragment).dismiss();
                    }
                });
            });
        }).start();
    }

    public InstallClickListener(InstallFragment fragment, String name) {
        this.fragment = fragment;
        this.fileName = name;
    }
}
