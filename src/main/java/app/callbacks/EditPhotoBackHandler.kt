package app.callbacks

import androidx.lifecycle.lifecycleScope
import com.meltatec.feature.photo.ui.EditPhotoActivity
import kotlinx.coroutines.launch

class EditPhotoBackHandler(
    private val receiver: EditPhotoActivity
) : Function0<Unit> {
    override fun invoke() {
        val activity = receiver
        val editor = activity.editorRef
        val instance = editor?.get()
        // With no live editor, or nothing drawn in it, there is nothing to save, so the screen
        // closes at once.
        if (editor == null || instance == null || instance.isCacheEmpty) {
            activity.finish()
        } else {
            // The save job runs in lifecycleScope and is cancelled if the activity is destroyed.
            activity.lifecycleScope.launch { SaveEditedPhotoJob(activity)() }
        }
    }
}
