/*
 * Captures the eleven values needed to re-run signUpInputField: two callbacks, label and
 * placeholder text, three display settings, a FocusRequester, a modifier and two flag words. Each
 * invoke passes the nine UI arguments in constructor order, then the composer, the adjusted
 * changed word and defaultFlags last, and returns Unit.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs {@code signUpInputField} with the captured arguments.
 */
public final class TextInputInvoker implements kotlin.jvm.functions.Function2 {
  public final kotlin.jvm.functions.Function0 onClick;
  public final boolean enabled;
  public final boolean readOnly;
  public final int maxLines;
  public final java.lang.String label;
  public final Modifier modifier;
  public final kotlin.jvm.functions.Function1 onValueChange;
  public final java.lang.String placeholder;
  public final androidx.compose.ui.focus.FocusRequester style;
  /**
   * Seed for the changed word; invoke sets its bit 0 before updateChangedFlags, so a seed of 8
   * becomes 9.
   */
  public final int changedFlagsSeed;
  /**
   * Passed through untouched on each restart, after the composer and the changed word.
   */
  public final int defaultFlags;
  public TextInputInvoker(kotlin.jvm.functions.Function0 onClick, java.lang.String label,
      kotlin.jvm.functions.Function1 onValueChange,
      Modifier modifier, java.lang.String placeholder, boolean enabled,
      boolean readOnly, int maxLines, androidx.compose.ui.focus.FocusRequester style, int changedFlagsSeed,
      int defaultFlags) {
    this.onClick = onClick;
    this.label = label;
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.placeholder = placeholder;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.maxLines = maxLines;
    this.style = style;
    this.changedFlagsSeed = changedFlagsSeed;
    this.defaultFlags = defaultFlags;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    Composer composer = (Composer) p0;
    int changedFlags = (java.lang.Integer) p1;
    // p1 plays no part here; only the stored seed decides the result, so every restart sends the
    // same value.
    int staticChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlagsSeed | 1);
    app.compose.wrappers.SignUpInputFieldKt.signUpInputField(onClick, label, onValueChange, modifier, placeholder,
        enabled, readOnly, maxLines, style, composer, staticChanged, defaultFlags);
    return kotlin.Unit.INSTANCE;
  }
}
