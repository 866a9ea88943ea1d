package storylocal

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the story page being drawn is the signed-in member's own (the viewer provides it per page). */
val LocalIsMyStory = staticCompositionLocalOf { false }
