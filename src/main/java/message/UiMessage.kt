package message

import androidx.annotation.StringRes

/** A short message the screen shows its user (a toast). */
sealed class UiMessage {
    abstract val isLong: Boolean

    /** The text of the string resource [resId]; shown longer when [isLong]. */
    data class Resource(@StringRes val resId: Int, override val isLong: Boolean = false) : UiMessage()
}
