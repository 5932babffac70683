/*
 * Holds the root, banner container and list of InstallFragment's layout. The constructor only
 * stores them, so any lookup or null check happens where an instance is built.
 */
package app.install.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_install that InstallFragment uses. */
public final class InstallBinding {
    public final RelativeLayout rootView;
    public final FrameLayout bannerLayout;
    public final RecyclerView recycler;

    public InstallBinding(RelativeLayout rootView, FrameLayout bannerLayout, RecyclerView recycler) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.recycler = recycler;
    }
}
