/*
 * Ends a span transaction when a view draws, and ties the draw listener's lifetime to the view's
 * attachment. If the view is not attached yet, registration waits for its first attach; once
 * attached, a DrawTransactionListener is added, along with an AttachStateListener that removes it
 * on detach. A shared Ref lets both of them unregister the same listener instance, and a shared
 * flag limits the discard and removal to one run.
 */
package app.ui.draw

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.tracing.ActiveSpan
import app.tracing.ManagedSpan
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

fun LifecycleOwner.observeTransactionOnDraw(
    view: View,
    transaction: ManagedSpan,
) {
    // Nothing is observed when the transaction is the ActiveSpan object itself.
    if (transaction == ActiveSpan) return
    if (view.isAttachedToWindow) {
        val recorded = Ref.BooleanRef()
        // The listener keeps a reference to itself so it can be removed later.
        val listener = Ref.ObjectRef<ViewTreeObserver.OnDrawListener>()
        listener.element = DrawTransactionListener(
            transaction,
            recorded,
            this,
            view,
            listener,
        )
        view.viewTreeObserver.addOnDrawListener(listener.element)
        // Attachment is checked again after adding; if the view has detached, the listener is
        // dropped at once, since no detach callback would come to remove it.
        if (!view.isAttachedToWindow) {
            view.viewTreeObserver.removeOnDrawListener(listener.element)
        } else {
            view.addOnAttachStateChangeListener(
                AttachStateListener(
                    view,
                    view,
                    listener
                )
            )
        }
    } else {
        val lifecycleOwner = this
        view.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The attach callback removes itself, so later reattachments do not register
                    // more draw listeners.
                    view.removeOnAttachStateChangeListener(this)
                    val recorded = Ref.BooleanRef()
                    val listener = Ref.ObjectRef<ViewTreeObserver.OnDrawListener>()
                    listener.element = DrawTransactionListener(
                        transaction,
                        recorded,
                        lifecycleOwner,
                        view,
                        listener,
                    )
                    view.viewTreeObserver.addOnDrawListener(listener.element)
                    if (!view.isAttachedToWindow) {
                        view.viewTreeObserver.removeOnDrawListener(listener.element)
                    } else {
                        view.addOnAttachStateChangeListener(
                            AttachStateListener(
                                view,
                                view,
                                listener
                            )
                        )
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            }
        )
    }
}

class DrawTransactionListener(
    private val transaction: ManagedSpan,
    private val recorded: Ref.BooleanRef,
    private val lifecycleOwner: LifecycleOwner,
    private val view: View,
    private val listener: Ref.ObjectRef<ViewTreeObserver.OnDrawListener>
) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        transaction.end()
        // end() runs on every draw; discard and removal happen only while the transaction reports
        // recording, and the flag keeps them from repeating on draws that arrive before the
        // listener is gone.
        if (!transaction.isRecording()) return
        if (recorded.element) return
        recorded.element = true
        transaction.discard()
        // Removal is launched in the owner's lifecycle scope rather than called directly from this
        // draw callback.
        lifecycleOwner.lifecycleScope.launch {
            view.viewTreeObserver.removeOnDrawListener(listener.element)
        }
    }
}

class AttachStateListener(
    private val attachedView: View,
    private val observedView: View,
    private val listener: Ref.ObjectRef<ViewTreeObserver.OnDrawListener>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    /**
     * Both this attach listener and the draw listener are removed, so a detached view keeps
     * neither.
     */
    override fun onViewDetachedFromWindow(v: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        observedView.viewTreeObserver.removeOnDrawListener(listener.element)
    }
}
