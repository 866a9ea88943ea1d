/*
 * Tells whether the list currently in a Compose state is non-empty, reading the state anew on each
 * call.
 */
package search.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ListNotEmptyStateLambda implements Function0 {
  public final State state;

  public ListNotEmptyStateLambda(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // A null value throws here.
    return !((List)(state.getValue())).isEmpty();
  }
}
