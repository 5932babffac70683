package app.install;

import android.content.DialogInterface;

/** Back or an outside tap on the download dialog shows an ad, as its Close button does. */
public final class DownloadCancelListener implements DialogInterface.OnCancelListener {
    public final DownloadDialogAction dialogAction;

    @Override
    public final void onCancel(DialogInterface dialog) {
        ActivityHelper.INSTANCE.showAd(dialogAction.fragment.requireActivity(), CloseCallback.INSTANCE);
    }

    public DownloadCancelListener(DownloadDialogAction action) {
        this.dialogAction = action;
    }
}
