package cloud.ixmerio.sdk.common.extension

/** Width and height in px. */
data class IxmeRioSize(val width: Int, val height: Int)
