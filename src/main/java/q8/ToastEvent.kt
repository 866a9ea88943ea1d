package q8

import androidx.annotation.StringRes

/** A toast a view model asks its screen to show. */
sealed class ToastEvent {

    /** Loading failed with [throwable]: [messageRes] says what failed. */
    data class Error(val throwable: Throwable, @StringRes val messageRes: Int) : ToastEvent()
}
