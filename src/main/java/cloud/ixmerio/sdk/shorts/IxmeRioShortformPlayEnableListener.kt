package cloud.ixmerio.sdk.shorts

/** A shortform list view's part of the SDK's public calls: lets the view's videos play, or stops them and keeps them from playing. */
interface IxmeRioShortformPlayEnableListener {
    fun enablePlayVideos()
    fun disablePlayVideos()
}
