package app.compose.state

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Rect

/**
 * The window area display tracking counts as visible (e.g. a list's viewport below a toolbar);
 * null means the whole screen.
 */
val LocalDefaultClipRect = compositionLocalOf<Rect?> { null }
