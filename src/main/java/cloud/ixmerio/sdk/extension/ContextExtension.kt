/*
 * Activity and Context helpers for the player UI: finding a lifecycle owner through wrapped
 * contexts, checking overlay permission and activity state, posting delayed work that skips dead
 * activities, and showing message and confirm dialogs. The dialog helpers return early for
 * finishing activities. Each button runs its callback before dismissing.
 */
package cloud.ixmerio.sdk.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import cloud.ixmerio.sdk.R

/**
 * Walks the ContextWrapper chain outward to the first LifecycleOwner. Returns null once a context
 * is neither an owner nor a wrapper.
 */
internal fun Context.findLifecycleOwner(): LifecycleOwner? {
    var context: Context? = this
    while (context != null) {
        if (context is LifecycleOwner) {
            return context
        }
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

internal fun Activity.hasOverlayPermission(): Boolean {
    return Settings.canDrawOverlays(this)
}


internal fun Activity?.isValid(): Boolean =
    this != null && !this.isFinishing && !this.isDestroyed

/**
 * The finishing and destroyed check runs when the posted block fires, because the activity may
 * finish during the delay. Nothing is posted when there is no window.
 */
internal fun Activity.safeRunWithDelay(block: () -> Unit, delayMillis: Long = 0) {
    window?.decorView?.postDelayed({
        if (!this.isFinishing && !this.isDestroyed) {
            block()
        }
    }, delayMillis)
}

internal fun Activity.showAlertDialog(message: String?, callback: (() -> Unit)? = null) {
    if (this.isFinishing) {
        return
    }
    val builder = AlertDialog.Builder(this)
    builder.setMessage(message)
    builder.setPositiveButton(R.string.ixmerio_player_dialog_confirm) { di, _ ->
        callback?.invoke()
        di.dismiss()
    }
    // Not cancelable, so the dialog closes only through its button.
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.show()
}

internal fun Activity.showConfirmDialog(message: String?, confirmCallback: (() -> Unit)? = null, cancelCallback: (() -> Unit)? = null) {
    if (this.isFinishing) {
        return
    }
    val builder = AlertDialog.Builder(this)
    builder.setMessage(message)
    builder.setPositiveButton(R.string.ixmerio_player_dialog_confirm) { di, _ ->
        confirmCallback?.invoke()
        di.dismiss()
    }
    builder.setNegativeButton(R.string.ixmerio_player_dialog_cancel) { di, _ ->
        cancelCallback?.invoke()
        di.dismiss()
    }
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.show()
}
