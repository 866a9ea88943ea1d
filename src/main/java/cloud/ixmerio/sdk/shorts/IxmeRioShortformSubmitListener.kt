package cloud.ixmerio.sdk.shorts

/** A shortform list view's part of the SDK's public calls: builds the list again from the view's current settings and submits it. */
interface IxmeRioShortformSubmitListener {
    fun submit()
}
