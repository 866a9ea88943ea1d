/*
 * Cancels the dialog when a button is clicked, so its cancel listener runs.
 */
package app.dialog.actions;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
