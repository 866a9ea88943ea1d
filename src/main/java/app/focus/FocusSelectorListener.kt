/*
 * Forwards every global focus change in the view tree to PseudoSelectorManager.l, along with the
 * view, the mutable focused holder and the optional callback fixed at construction, so that call
 * sees both the old and new focus.
 */
package app.focus

import android.view.View
import android.view.ViewTreeObserver
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager
import kotlin.jvm.internal.Ref

internal class FocusSelectorListener(
  private val view: View,
  private val focused: Ref.BooleanRef,
  private val callback: PseudoSelectorCallback?
) : ViewTreeObserver.OnGlobalFocusChangeListener {
  override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
    PseudoSelectorManager.l(this.view, this.focused, this.callback, oldFocus, newFocus);
  }
}
