/*
 * Folder-related effects, each carrying the callbacks or data a collector needs to act on.
 */
package fenberia.event

import app.effect3.Effect2
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail

sealed class FolderEvent : Effect2() {
    /**
     * A plain class, so two instances are equal only if they are the same object.
     */
    class CallbackEvent(val callback: () -> Unit) : FolderEvent()

    /**
     * As data classes, these compare by their callback references too.
     */
    data class FolderMoveEvent(val targetTitle: String?, val callBack: () -> Unit) : FolderEvent()
    data class CartEvent(val action: () -> Unit) : FolderEvent()
    data class FenbeRiaSlideEvent(
        val fenbeRia: FenbeRiaDetail,
        val folder: Folder,
        val preCallback: () -> Unit
    ) : FolderEvent()
}
