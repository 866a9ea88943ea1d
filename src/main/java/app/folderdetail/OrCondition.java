package app.folderdetail;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class OrCondition implements Function0 {
   public final Function0 provider;
   public final State firstState;
   public final State secondState;

   public OrCondition(Function0 provider, MutableState firstState, MutableState secondState) {
      this.provider = provider;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   /**
    * The provider runs only when the first flag is false and the second is true. A null in either
    * state throws on unboxing.
    */
   @Override
   public final Object invoke() {
      // true when the first flag is set, or the second flag is set and the provider yields a value
      boolean result = ((Boolean)this.firstState.getValue()).booleanValue()
            || (((Boolean)this.secondState.getValue()).booleanValue() && this.provider.invoke() != null);
      return Boolean.valueOf(result);
   }
}
