package cloud.ixmerio.sdk.shorts

/** Padding, in dp, that the detail page keeps its UI components clear of. */
data class IxmeRioShortformSafeArea(
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
) {
    fun toMessage(): IxmeRioShortformMessageOnChangedSafeArea =
        IxmeRioShortformMessageOnChangedSafeArea(top = top, bottom = bottom, left = left, right = right)
}
