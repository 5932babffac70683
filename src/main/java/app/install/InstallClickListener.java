package app.install;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import kotlin.io.FilesKt;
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
        InstallFragment.getLineBar(fragment).setVisibility(0);
        // The download dialog saved the file here.
        File source = new File(fragment.requireContext().getExternalFilesDirs(null)[0], fileName);
        File target = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/resource_packs/" + fileName);
        // Creates the missing folders and overwrites a file of the same name.
        FilesKt.copyTo(source, target, true, 8192);
        InstallFragment.getLineBar(fragment).setVisibility(4);
        TextView textView = fragment.completedText;
        if (textView == null) {
            g.k.c.g_2.i("completedText");
            throw null;
        }
        textView.setVisibility(0);
        InstallFragment.getDownloadButton(fragment).setText(fragment.getString(R.string.close));
        InstallFragment.getDownloadButton(fragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityHelper.INSTANCE.showAd(fragment.requireActivity(), CloseCallback.INSTANCE);
                InstallFragment.getDialog(fragment).dismiss();
            }
        });
    }

    public InstallClickListener(InstallFragment fragment, String name) {
        this.fragment = fragment;
        this.fileName = name;
    }
}
