/*
 * Builds a state tied to the screen. It starts as null and later holds an optional query result
 * for the current goods serial number.
 */
package affiliate.viewmodel

import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import app.repository.OptionalQueryApi
import screen.ScreenContext
import user.UserSession

class AiStudioRedirectLoader(
    val goodsDetailDom: GoodsDetailDom,
    val aiStudioRepository: OptionalQueryApi,
    val userRepository: UserSession,
    val screenContext: ScreenContext,
) {
    val redirectPathState = screenContext.launchState<Any?>(null) {
        val currentUser = userRepository.getCurrentUser()
        // If there is no user, or the user is anonymous, the state stays null and no query is
        // made.
        if (currentUser == null || currentUser.isAnonymous) {
            return@launchState null
        }
        aiStudioRepository.queryOptional(goodsDetailDom.targetParams.goodsSno)
    }
}
