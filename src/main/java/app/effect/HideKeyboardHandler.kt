package app.effect

import android.app.Activity
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import app.navigation.HideKeyboardAction
import app.effect3.Effect2
import app.effect3.EffectHandler

class HideKeyboardHandler(
    val activity: Activity,
) : EffectHandler<HideKeyboardAction> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as HideKeyboardAction
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        //If no view currently has focus, fall back to the decor view's window token.
        val windowToken: IBinder? = activity.currentFocus?.windowToken
            ?: activity.window.decorView.windowToken
        // Flags 0 hide the keyboard even if it was shown explicitly; a null token hides nothing.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}
