package app.eventlist

import app.intent.action.IntentAction
import app.main.PromotionViewModel
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import app.navigation.UiEvent
import com.garlatec.android.R

/**
 * Navigates to the coupons web page when the user is logged in, otherwise asks the user to log in.
 */
fun LoginOrCouponsAction(receiver: PromotionViewModel): () -> Unit = {
  val navigate = if (receiver.userRepository.isLoggedIn()) {
    val params = mapOf("url" to "coupons")
    NavigationRequest("com.meltatec.intent.action.WEB", extras = params)
  } else {
    // The toast and the sign-in navigation are grouped into one batch, so a single emit sends
    // both.
    EffectBatch(
      UiEvent.ToastEffect(messageRes = R.string.have_to_login),
      NavigationRequest(IntentAction.Sign)
    )
  }
  receiver.emit(navigate)
}
