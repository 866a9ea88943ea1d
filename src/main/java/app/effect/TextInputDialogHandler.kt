/*
 * Shows an AlertDialog with a title, a message and a single EditText set up from a
 * TextInputRequest's input type, default text and hint. The positive button gives the request and
 * the EditText to EditTextSubmitListener, and the negative button uses CancelOnClickListener.
 */
package app.effect

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import app.dialog.actions.CancelOnClickListener
import app.dialog.actions.EditTextSubmitListener
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.DialogEvent

class TextInputDialogHandler(
    val activity: Activity
) : EffectHandler<DialogEvent.TextInputRequest> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as DialogEvent.TextInputRequest
        val builder = AlertDialog.Builder(activity)
        builder.run {
            setTitle(effectVal.title)
            setMessage(effectVal.description)
            val inputValue = EditText(activity)
            inputValue.inputType = effectVal.editTextInputType
            inputValue.setText(effectVal.defaultText)
            inputValue.hint = effectVal.hint
            // builder is the same object as the run receiver, so the EditText becomes the dialog's
            // custom content.
            builder.setView(inputValue)
            setPositiveButton(effectVal.positiveButton, EditTextSubmitListener(effectVal, inputValue))
            setNegativeButton(effectVal.negativeButton, CancelOnClickListener())
            // show() builds and displays the dialog in one step, and the dialog is not stored
            // anywhere.
            show()
        }
    }
}
