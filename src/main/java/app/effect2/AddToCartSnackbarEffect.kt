/*
 * Shows a snackbar after goods are added to the cart, with a go-to-cart action that runs the
 * action carried by the cart event.
 */
package app.effect2

import android.app.Activity
import android.view.View
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.factory.MessageDialog
import com.garlatec.android.R
import fenberia.event.FolderEvent

class AddToCartSnackbarEffect(private val activity: Activity) : EffectHandler<FolderEvent.CartEvent> {
    override suspend fun handle(effect: Effect2) {
        val shipmentEvent = effect as FolderEvent.CartEvent
        val dialog = MessageDialog
        // Anchors the snackbar to the activity's content root, which exists once setContentView
        // has run.
        val view = activity.findViewById<View>(android.R.id.content)!!
        dialog.showSnackbar(
            view, activity,
            activity.getString(R.string.success_bring_goods_to_cart_snack_bar),
            null,
            R.string.go_to_cart,
            shipmentEvent.action)
    }
}
