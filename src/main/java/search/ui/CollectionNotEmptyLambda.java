/*
 * Reports whether the collection held in a Compose state has any elements.
 */
package search.ui;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class CollectionNotEmptyLambda implements Function0 {
  public final State state;

  public CollectionNotEmptyLambda(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // A null state value throws here rather than counting as empty.
    return !((Collection)(state.getValue())).isEmpty();
  }
}
