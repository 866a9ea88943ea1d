/*
 * Asks through the screen context for media permissions, with denied and rationale strings, and
 * waits for the answer.
 */
package story.editor

import app.navigation.NavigationEvent
import com.garlatec.android.R

class MediaPermissionRequestLambda(private val viewModel: StoryMediaViewModel) {
    suspend operator fun invoke() {
        val granted = viewModel.screenContext.runEffect(NavigationEvent.PermissionRequest(
            R.string.ralnenia_live_story_media_permission_denied,
            R.string.ralnenia_live_story_media_permission_rationale,
            useMediaPermissions = true,
        ))
        // The media is reloaded only on a grant, and a refusal leaves the list unchanged.
        if (granted) viewModel.refreshMedia()
    }
}
