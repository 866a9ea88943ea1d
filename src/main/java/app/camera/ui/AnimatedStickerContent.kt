/*
 * Shows a trash button inside an animated-visibility scope, driven by a boolean source.
 */
package app.camera.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.source.BooleanSource
import app.story.ui.TrashButton

/**
 * AnimatedVisibility 안에서 휴지통 버튼을 표시한다.
 */
@Composable
private fun AnimatedVisibilityScope.AnimatedStickerContent(stickerState: BooleanSource) {
    // The source is read once per composition, and null is passed as the second argument.
    TrashButton(stickerState.get(), null)
}
