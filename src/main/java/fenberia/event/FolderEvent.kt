package fenberia.event

import app.cart.recommend.SessionSyncAction
import app.effect3.Effect2
import app.folder2.FolderDetailIntentLambda
import app.outfit.action.LikeStyleClickAction
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail

/**
 * Because the class is sealed, a `when` over FolderEvent must cover these four cases.
 */
sealed class FolderEvent : Effect2() {
    class CallbackEvent(val callback: LikeStyleClickAction) : FolderEvent()

    /**
     * As data classes, these compare by their callback references too. Being internal, they can
     * only be built within this module.
     */
    internal data class FolderMove(val targetTitle: String?, val callBack: FolderDetailIntentLambda) : FolderEvent()
    internal data class Cart(val callBack: SessionSyncAction) : FolderEvent()
    internal data class FenbeRiaSlide(
        val fenbeRia: FenbeRiaDetail,
        val folder: Folder,
        val preCallback: () -> Unit
    ) : FolderEvent()
}
