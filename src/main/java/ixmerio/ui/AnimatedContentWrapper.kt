/*
 * Holds six feed-item arguments and, when invoked as an AnimatedVisibilityScope extension, passes
 * them unchanged and in declaration order to renderFeedItem.
 */
package ixmerio.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedContentWrapper(
    private val label: String,
    private val width: Int,
    private val height: Int,
    private val enabled: Boolean,
    private val onShow: () -> Unit,
    private val onHide: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        renderFeedItem(
            label,
            width,
            height,
            enabled,
            onShow,
            onHide,
        )
    }
}
