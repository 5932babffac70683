package app.install

/** Handed to ActivityHelper.showAd when a dialog closes: nothing is left to do after the ad. */
object CloseCallback : () -> Unit {
    override fun invoke() {}
}
