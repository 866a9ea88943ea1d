package keyboard

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

/**
 * The soft keyboard of one screen ([activity]): whether it shows and hiding it. The screen releases
 * it when destroyed; after that it holds no reference to the screen and hides nothing.
 */
class KeyboardUtils @Inject constructor(activity: Activity) {

    private var activity: Activity? = activity


    /** Whether the keyboard shows over [view]'s window, each time that changes (the current state first). */
    fun observeKeyboardShowing(view: View): Flow<Boolean> = callbackFlow {
        fun imeVisible() = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        val listener = ViewTreeObserver.OnGlobalLayoutListener { trySend(imeVisible()) }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        trySend(imeVisible())
        awaitClose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }.distinctUntilChanged().onEach { showing.value = it }

    /** Hides the keyboard from the screen's focused view. */
    fun hide() {
        val activity = activity ?: return
        val focused = activity.currentFocus ?: activity.window.decorView
        WindowCompat.getInsetsController(activity.window, focused).hide(WindowInsetsCompat.Type.ime())
    }

    fun release() {
        activity = null
    }

    companion object {
        private val showing = MutableLiveData(false)

        /**
         * Whether the keyboard shows, as last seen by a collector of any instance's
         * [observeKeyboardShowing] (there is one keyboard), so a view model can read it without
         * holding the screen.
         */
        val isShowing: LiveData<Boolean> = showing
    }
}
