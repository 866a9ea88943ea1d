package app.navigation

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.channel2.BufferedChannel
import app.effect3.Effect2
import app.intent.action.IntentAction
import state2.SharedChannel
import java.io.Serializable
import java.util.Calendar

/**
 * Effect
 *
 * Dialogs that a screen asks the running activity to show. Those that answer their caller carry a
 * [result] channel: the handler offers the answer to it (or cancels it) and the screen's
 * runEffect waits on it.
 */
sealed class DialogEvent : Effect2() {

    /** 확인/취소 알림 창: true for the positive button, false for the negative one. */
    class DialogParams @JvmOverloads constructor(
        val title: String? = null,
        @StringRes
        val titleRes: Int? = null,
        val message: String? = null,
        @StringRes
        val messageRes: Int? = null,
        @StringRes
        val positiveTextRes: Int? = null,
        @StringRes
        val negativeTextRes: Int? = null,
        @StringRes
        val headerRes: Int? = null,
        val dismissOnPositive: Boolean = true,
        val dismissOnNegative: Boolean = true,
        @ColorRes
        val buttonColorRes: Int? = null,
        val cancelable: Boolean = true,
        val result: SharedChannel<Boolean> = SharedChannel(),
    ) : DialogEvent(), BufferedChannel<Boolean> by result

    /** Compose 알림 창 (PrimaryAlertDialog). onResult gets true for the positive button. */
    class AlertDialogEvent @JvmOverloads constructor(
        val title: String? = null,
        val message: String? = null,
        val positiveText: String? = null,
        @StringRes
        val positiveTextRes: Int? = null,
        val negativeText: String? = null,
        @StringRes
        val negativeTextRes: Int? = null,
        val onResult: ((Boolean) -> Unit)? = null,
        val textAlign: TextAlign = TextAlign.CENTER,
        val buttonLayout: ButtonLayout = ButtonLayout.HORIZONTAL,
        val lineBreakingSpace: Boolean = false,
        val cancelable: Boolean = true,
    ) : DialogEvent() {

        enum class TextAlign : Serializable { LEFT, CENTER }

        enum class ButtonLayout : Serializable { HORIZONTAL, VERTICAL }
    }

    /** 날짜 선택 창: month counts from 0, as in Calendar and DatePicker. The picked day is offered to [result]. */
    class DatePickerRequest(
        @JvmField val year: Int,
        @JvmField val month: Int,
        @JvmField val day: Int,
        @JvmField val maxDate: Long? = null,
        @JvmField val minDate: Long? = null,
        @JvmField val onCancelled: (() -> Unit)? = null,
        val result: SharedChannel<Calendar> = SharedChannel(),
    ) : DialogEvent(), BufferedChannel<Calendar> by result {

        constructor(
            calendar: Calendar,
            maxDate: Long? = null,
            minDate: Long? = null,
            onCancelled: (() -> Unit)? = null,
        ) : this(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            maxDate,
            minDate,
            onCancelled,
        )
    }

    /** 텍스트 입력 창: the typed text is offered to [result] on the positive button. */
    class TextInputRequest(
        @JvmField val title: String? = null,
        @JvmField val description: String? = null,
        @JvmField val defaultText: String? = null,
        @JvmField val hint: String? = null,
        @JvmField val editTextInputType: Int = 1,
        @JvmField val positiveButton: String? = null,
        @JvmField val negativeButton: String? = null,
        val result: SharedChannel<String> = SharedChannel(),
    ) : DialogEvent(), BufferedChannel<String> by result

    /**
     * A sheet or dialog fragment that the activity's FragmentFactory builds for [action], with
     * [args] as its arguments. [onResult] receives the fragment's result; [tag] keeps one
     * instance per tag.
     */
    class ComponentActionSkinInfo(
        val action: IntentAction,
        val args: Map<String, Any?> = emptyMap(),
        val onResult: ((Map<String, Any?>) -> Unit)? = null,
        val tag: String? = null,
    ) : DialogEvent()
}
