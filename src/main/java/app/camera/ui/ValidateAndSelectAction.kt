/*
 * Click action that passes item to onSelected when isValid is true. Otherwise it emits a toast
 * event through the view model instead of selecting.
 */
package app.camera.ui

import app.navigation.DialogRoute
import story.PickableMedia
import story.editor.StoryMediaViewModel

class ValidateAndSelectAction(private val isValid: Boolean, private val onSelected: (PickableMedia) -> Unit, private val item: PickableMedia, private val messenger: StoryMediaViewModel): () -> Unit {
    override fun invoke() {
        if (isValid) {
            onSelected(item)
        } else {
            // The toast says only clips under one minute can be uploaded.
            messenger.emit(DialogRoute.ToastEvent("1분 미만 영상만 올릴 수 있어요."))
        }
    }
}
