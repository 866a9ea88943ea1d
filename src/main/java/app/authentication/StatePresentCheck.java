/*
 * Reports whether the observed text state currently holds a string. Any non-null string, whatever
 * its length, counts as present; only null gives false.
 */
package app.authentication;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StatePresentCheck implements Function0 {
   public final State textState;

   public StatePresentCheck(MutableState textState) {
      this.textState = textState;
   }

   @Override
   public final Object invoke() {
      boolean present = false;
      // A non-String value in the state would throw ClassCastException here.
      String text = (String)this.textState.getValue();
      if(text != null) {
         present = true;
      }

      return Boolean.valueOf(present);
   }
}
