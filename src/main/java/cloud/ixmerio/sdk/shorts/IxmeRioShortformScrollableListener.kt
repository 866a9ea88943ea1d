package cloud.ixmerio.sdk.shorts

/** A shortform list view's part of the SDK's public calls: scrolls the list back to its first item, smoothly or at once. */
interface IxmeRioShortformScrollableListener {
    fun scrollToTop(isSmooth: Boolean)
}
