/*
 * Hands back whatever list a Compose state holds when invoked.
 */
package search.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ListValueLambda implements Function0 {
  public final State state;

  public ListValueLambda(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // The cast lets null through but rejects any non-List value.
    return (List)(state.getValue());
  }
}
