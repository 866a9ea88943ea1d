package dialog

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import io.reactivex.Completable

/**
 * An alert dialog as a stream: built with [with] and the setters, shown when its stream
 * ([ignoreElement]) is subscribed to, which completes once the dialog is answered or cancelled;
 * disposing the subscription dismisses it.
 */
class RxAlertDialog private constructor(private val context: Context) {

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var icon: Drawable? = null
    private var cancelable = true
    @StringRes
    private var positiveButton: Int? = null

    fun setTitle(title: CharSequence) = apply { this.title = title }

    fun setMessage(message: CharSequence) = apply { this.message = message }

    fun setIcon(icon: Drawable) = apply { this.icon = icon }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setPositiveButton(@StringRes text: Int) = apply { positiveButton = text }

    /** Shows the dialog on subscription and completes when it closes, whichever button closed it. */
    fun ignoreElement(): Completable = Completable.create { emitter ->
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setIcon(icon)
            .setCancelable(cancelable)
            .setOnDismissListener { emitter.onComplete() }
        positiveButton?.let { builder.setPositiveButton(it, null) }
        val dialog = builder.show()
        emitter.setCancellable { dialog.dismiss() }
    }

    companion object {
        fun with(context: Context) = RxAlertDialog(context)
    }
}
