package cloud.ixmerio.sdk.shorts

/** A shortform list view's part of the SDK's public calls: lets the user scroll the list, or not. */
interface IxmeRioShortformScrollEnabledListener {
    fun setScrollEnabled(isEnabled: Boolean)
}
