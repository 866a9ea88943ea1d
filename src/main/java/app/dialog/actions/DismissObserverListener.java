package app.dialog.actions;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class DismissObserverListener implements DialogInterface.OnDismissListener {
   public final Activity activity;
   public final DialogDismissObserver observer;

   public DismissObserverListener(Activity activity, DialogDismissObserver observer) {
      this.activity = activity;
      this.observer = observer;
   }

   /**
    * Removes the observer when the dialog is dismissed. The activity must be an AppCompatActivity, or
    * the cast throws.
    */
   @Override
   public final void onDismiss(DialogInterface dialog) {
      ((AppCompatActivity)this.activity).getLifecycle().removeObserver(this.observer);
   }
}
