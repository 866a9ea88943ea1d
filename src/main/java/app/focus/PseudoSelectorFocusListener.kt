/*
 * Passes each global focus change to PseudoSelectorManager.j, together with the construction-time
 * view, the mutable focused holder and the nullable callback, plus the view that lost focus and
 * the one that gained it.
 */
package app.focus

import android.view.View
import android.view.ViewTreeObserver
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager
import kotlin.jvm.internal.Ref

 class PseudoSelectorFocusListener(
  private val view: View,
  private val focused: Ref.BooleanRef,
  private val callback: PseudoSelectorCallback?
) : ViewTreeObserver.OnGlobalFocusChangeListener {
  override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
    PseudoSelectorManager.j(this.view, this.focused, this.callback, oldFocus, newFocus)
  }
}
