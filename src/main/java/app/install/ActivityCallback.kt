package app.install

/** Handed to ActivityHelper.showAd when a download starts: nothing is left to do after the ad. */
object ActivityCallback : () -> Unit {
    override fun invoke() {}
}
