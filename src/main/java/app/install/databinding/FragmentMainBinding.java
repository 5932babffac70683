/*
 * Inflates fragment_main and looks up the two views MainFragment needs, throwing at once if either
 * is absent. The layout's root must be a RelativeLayout, as the cast on success requires.
 */
package app.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;

import mods.pocket.edition.textures.R;

/** The views of fragment_main that MainFragment uses. */
public final class FragmentMainBinding {
    private final RelativeLayout rootView;
    public final FrameLayout bannerLayout;
    public final MaterialButton button;

    private FragmentMainBinding(RelativeLayout rootView, FrameLayout bannerLayout, MaterialButton button) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.button = button;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's own XML layout params are not applied here; they take
        // effect only once the caller attaches the root.
        View view = inflater.inflate(R.layout.fragment_main, null, false);
        // id always holds the view being looked up, so the exception names the first missing one.
        int id = R.id.banner_layout;
        FrameLayout bannerLayout = view.findViewById(R.id.banner_layout);
        // Checks run banner_layout first, then button; success on both is the only way out without
        // throwing.
        if (bannerLayout != null) {
            id = R.id.button;
            MaterialButton button = view.findViewById(R.id.button);
            if (button != null) {
                return new FragmentMainBinding((RelativeLayout) view, bannerLayout, button);
            }
        }
        // getResourceName puts the full package, type and entry name of the missing id into the
        // message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
