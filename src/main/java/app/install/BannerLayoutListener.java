package app.install;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Gives the banner the container's width once the container has been measured, then removes
 * itself. The flag blocks a repeat if the callback fires again.
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final g.k.c.m flag;
    public final e.b.b.c.a.i adView;
    public final FrameLayout bannerLayout;

    @Override
    public final void onGlobalLayout() {
        if (!flag.a) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bannerLayout.getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            adView.setLayoutParams(params);
            adView.invalidate();
            bannerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            flag.a = true;
        }
    }

    public BannerLayoutListener(g.k.c.m flag, e.b.b.c.a.i adView, FrameLayout bannerLayout, Activity activity) {
        this.flag = flag;
        this.adView = adView;
        this.bannerLayout = bannerLayout;
    }
}
