/*
 * Holds four on-or-off flags for the shortform detail buttons (bookmark, share, comment, like),
 * all shown by default, each settable through its public field or a matching setter.
 */
package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

import kotlin.jvm.JvmField

@Keep
data class IxmeRioShortformVisibleDetailTypeData (
    @JvmField
    var isBookmarkVisible: Boolean = true,
    @JvmField
    var isShareButtonVisible: Boolean = true,
    @JvmField
    var isCommentButtonVisible: Boolean = true,
    @JvmField
    var isLikeButtonVisible: Boolean = true,
) {
    fun setBookmarkVisible(isVisible: Boolean) {
        this.isBookmarkVisible = isVisible
    }

    fun setCommentVisible(isVisible: Boolean) {
        this.isCommentButtonVisible = isVisible
    }
    fun setLikeButtonVisible(isVisible: Boolean) {
        this.isLikeButtonVisible = isVisible
    }
    fun setShareVisible(isVisible: Boolean) {
        this.isShareButtonVisible = isVisible
    }
}
