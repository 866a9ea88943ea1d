/*
 * When the dialog is cancelled, runs the owner request's optional cancel callback and then cancels
 * the sheet request with a null argument.
 */
package app.dialog.actions;

import android.content.DialogInterface;

import app.navigation.DialogEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelListener implements android.content.DialogInterface.OnCancelListener {
   public final DialogEvent.DatePickerRequest owner;
   public final DialogEvent.DatePickerRequest sheet;

   public CancelListener(DialogEvent.DatePickerRequest owner, DialogEvent.DatePickerRequest sheet) {
      this.owner = owner;
      this.sheet = sheet;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      Function0<Unit> onCancelled = this.owner.onCancelled;
      // onCancelled may be null. The sheet is cancelled either way, and only after the callback
      // has run.
      if(onCancelled != null) {
         onCancelled.invoke();
      }

      this.sheet.cancel(null);
   }
}
