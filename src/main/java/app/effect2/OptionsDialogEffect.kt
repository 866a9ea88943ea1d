package app.effect2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.effect3.Effect2
import app.effect3.EffectHandler
import androidx.appcompat.app.AlertDialog
import fenberia.event.UiEvent

class OptionsDialogEffect(private val activity: Activity) : EffectHandler<UiEvent.ValueEvent> {
    override suspend fun handle(effect: Effect2) {
        val targetEvent = effect as UiEvent.ValueEvent
        val host = activity as AppCompatActivity
        val builder = AlertDialog.Builder(host, 0)
        // A null title is shown as an empty one.
        builder.setTitle(targetEvent.title ?: "")
        // Empty entries are passed on as empty items.
        val items = targetEvent.titleContainer.toMutableList().toTypedArray()
        // The index is the position in titleContainer, counting empty entries.
        builder.setItems(items) { _, index -> targetEvent.onIndexItemClicked(index) }
        builder.show()
    }
}
