/*
 * Handles a dialog button click by reading the EditText's current contents as a string and
 * offering that string to the text-input request.
 */
package app.dialog.actions;

import android.content.DialogInterface;
import android.widget.EditText;

import app.navigation.DialogEvent;

public final class EditTextSubmitListener implements android.content.DialogInterface.OnClickListener {
   public final EditText input;
   public final DialogEvent.TextInputRequest owner;

   public EditTextSubmitListener(DialogEvent.TextInputRequest owner, EditText input) {
      this.owner = owner;
      this.input = input;
   }

   /**
    * Both the dialog and the button index are ignored, so any button wired to this listener
    * submits the text.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The typed text is the answer the requesting screen waits for.
      this.owner.offer(this.input.getText().toString());
   }
}
