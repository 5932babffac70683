/*
 * Shows the main screen, puts a banner ad view in its container sized to the container's width,
 * and on a button press shows an ad through ActivityHelper before asking the host activity to open
 * the instructions. The binding is inflated lazily, so onCreate fills in the banner before
 * onCreateView returns the same root view. The host activity must implement
 * FromMainToInstructions.
 */
package app.install

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdView
import app.install.databinding.FragmentMainBinding
import kotlin.jvm.internal.Ref
import mods.pocket.edition.FromMainToInstructions

class MainFragment: Fragment() {

    /**
     * Guards banner setup for this fragment instance; it is set as soon as the layout listener is
     * registered, not when the listener fires.
     */
    private var bannerShown = false

    private val binding: FragmentMainBinding by lazy {
        FragmentMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!bannerShown) {
            binding.bannerLayout.also { bannerLayout ->
                val activity = requireActivity()
                val bannerAdView = AdView(activity)

                bannerLayout.addView(bannerAdView)

                // A mutable boolean holder lets the anonymous listener record that it has already
                // run.
                Ref.BooleanRef().apply {
                    this.element = false
                }.also { shown ->
                    // Lays the banner out once, after the container has been measured
                    bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (!shown.element) {
                                // The container's width is zero before layout, which is why the
                                // sizing waits for the global layout pass.
                                bannerAdView.layoutParams = FrameLayout.LayoutParams(bannerLayout.width, FrameLayout.LayoutParams.WRAP_CONTENT).also { params ->
                                    params.gravity = Gravity.CENTER_HORIZONTAL
                                }
                                bannerAdView.invalidate()

                                bannerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                                shown.element = true
                            }
                        }
                    })
                }

                bannerShown = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener {
            // The ad callback is empty, so the instructions open at once without waiting for the
            // ad to finish.
            ActivityHelper.showAd(requireActivity()) { }

            // The cast throws ClassCastException if the host activity does not implement
            // FromMainToInstructions.
            with (activity as FromMainToInstructions) {
                this.openInstructions()
            }
        }
    }
}
