/*
 * Passes the picked value from the bottom sheet's result bundle back to ItemSelectSheet along with
 * the picker type; a missing value arrives as an empty string.
 */
package app.effect2

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui3.ItemSelectSheet
import fenberia.event.UiEvent

class BottomPickerResultListener(
    private val picker: UiEvent.ReceiverEvent,
    private val activity: Activity
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        ItemSelectSheet.deliverResult(activity, picker.type, result.getString("bottom_picker_result") ?: "")
    }
}
