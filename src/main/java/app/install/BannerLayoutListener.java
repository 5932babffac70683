package app.install;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Ref;

/**
 * Gives the banner the container's width once the container has been measured, then removes
 * itself. The flag blocks a repeat if the callback fires again.
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Ref.BooleanRef flag;
    public final AdView adView;
    public final FrameLayout bannerLayout;

    @Override
    public final void onGlobalLayout() {
        if (!flag.element) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bannerLayout.getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            adView.setLayoutParams(params);
            adView.invalidate();
            bannerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            flag.element = true;
        }
    }

    public BannerLayoutListener(Ref.BooleanRef flag, AdView adView, FrameLayout bannerLayout, Activity activity) {
        this.flag = flag;
        this.adView = adView;
        this.bannerLayout = bannerLayout;
    }
}
