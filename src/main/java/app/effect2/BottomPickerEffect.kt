/*
 * Opens an item selection bottom sheet for a receiver event and routes the sheet's result back
 * through BottomPickerResultListener, keyed by the shared string BOTTOM_PICKER.
 */
package app.effect2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.ui3.ItemSelectSheet
import fenberia.event.UiEvent
import action.ActionStyle

class BottomPickerEffect(private val activity: Activity) : EffectHandler<UiEvent.ReceiverEvent> {
    override suspend fun handle(effect: Effect2) {
        val picker = effect as UiEvent.ReceiverEvent
        val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
        if (com.garlatec.android.R()) return

        // Registered before the sheet is shown so no result is missed; a later registration under
        // the same key replaces this one.
        fragmentManager.setFragmentResultListener("BOTTOM_PICKER", activity, BottomPickerResultListener(picker, activity))
        val materialStyle =  ActionStyle.SIMPLE
        val selectionSheet = ItemSelectSheet.newInstance(activity, picker.type, materialStyle)
        selectionSheet.show(fragmentManager, "BOTTOM_PICKER")
    }
}
