package search.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StringStateLambda implements Function0 {
  public final int kind;

  public final State state;

  public StringStateLambda(int kind, State state) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Kind 0 reads the state as a string; any other kind tells whether its list is empty.
    switch (kind) {
      case 0:
        // A null value passes this cast and is returned as null.
        return (String)(state.getValue());
      default:
        break;
    }
    // A value that is not a list throws ClassCastException. A null value throws
    // NullPointerException.
    return ((List)(state.getValue())).isEmpty();
  }
}
