package app.install;

import android.content.DialogInterface;

/** Back or an outside tap on the install dialog shows an ad, as its Close button does. */
public final class InstallCancelListener implements DialogInterface.OnCancelListener {
    public final InstallFragment fragment;

    @Override
    public final void onCancel(DialogInterface dialog) {
        ActivityHelper.INSTANCE.showAd(fragment.requireActivity(), CloseCallback.INSTANCE);
    }

    public InstallCancelListener(InstallFragment fragment) {
        this.fragment = fragment;
    }
}
