/*
 * On an activity result, runs the check again, passes the Boolean it returns to a callback and
 * then offers the same value to a channel.
 */
package app.dialog.actions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.channel2.BufferedChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackHandler implements ActivityResultCallback<ActivityResult> {
   public final Function0 check;
   public final BufferedChannel finisher;
   public final Function1 onResult;

   public ResultCallbackHandler(Function0 check, Function1 onResult, BufferedChannel finisher) {
      this.check = check;
      this.onResult = onResult;
      this.finisher = finisher;
   }

   @Override
   public final void onActivityResult(ActivityResult result) {
      // The result itself is not read: the outcome comes from check. A null return throws at
      // booleanValue, so neither the callback nor the channel is reached.
      Boolean granted = (Boolean)this.check.invoke();
      granted.booleanValue();
      this.onResult.invoke(granted);
      this.finisher.offer(granted);
   }
}
