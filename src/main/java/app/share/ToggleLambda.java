/*
 * Captures the six arguments of an AffiliateGoodsShareLayout call plus a flags value, then replays
 * that call with the Composer given to invoke. The changed value comes from the captured flags
 * field, not from the invocation's second argument.
 */
package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleLambda implements Function2 {
   public final boolean enabled;
   public final Function0 onToggle;
   public final boolean checked;
   public final int count;
   public final Modifier modifier;
   /**
    * A two-argument function passed to the layout untouched; this class does not call it.
    */
   public final Function2 content;
   public final int flags;

   public ToggleLambda(boolean enabled, Function0 onToggle, boolean checked, int count, Modifier modifier, Function2 content, int flags) {
      this.enabled = enabled;
      this.onToggle = onToggle;
      this.checked = checked;
      this.count = count;
      this.modifier = modifier;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Throws ClassCastException if the first argument is not a Composer; a null second argument
      // throws NullPointerException when unboxed.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The low bit is forced on before RecomposeScopeImplKt.updateChangedFlags is applied. For example, flags 4 become 5.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      AffiliateGoodsShareLayoutKt.AffiliateGoodsShareLayout(this.enabled, this.onToggle, this.checked, this.count, this.modifier, this.content, composer, changed);
      return Unit.INSTANCE;
   }
}
