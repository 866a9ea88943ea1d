/*
 * Compose-state check that yields true only while the enabled flag is true and no display info has
 * been set.
 */
package search.ui;

import com.meltatec.arch.ad.dto.CalbeTorDisplayInfo;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class AdVisibilityLambda implements Function0 {
  public final State enabledState;

  public final State displayInfoState;

  public AdVisibilityLambda(MutableState enabledState, MutableState displayInfoState) {
    this.enabledState = enabledState;
    this.displayInfoState = displayInfoState;
  }

  @Override
  public final Object invoke() {
    // Because of short-circuiting, displayInfoState is read only when enabled is true; a null
    // enabled value throws on unboxing.
    return ((Boolean)(enabledState.getValue())).booleanValue()&&(((CalbeTorDisplayInfo)(displayInfoState.getValue()))==null);
  }
}
