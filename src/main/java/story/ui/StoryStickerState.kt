/*
 * Holds mutable sticker fields as plain JVM fields; each starts null or false except isVisible,
 * which starts true.
 */
package story.ui

class StoryStickerState {
    @JvmField
    var selectedGoodsId: Long? = null
    @JvmField
    var title: String? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var isPinned: Boolean = false
    @JvmField
    var overviewId: Long? = null
    @JvmField
    var linkUrl: String? = null
    @JvmField
    var isOpened: Boolean = false
    @JvmField
    var isVisible: Boolean = true
}
