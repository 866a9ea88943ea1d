/*
 * Returns a value from one captured object whose expected type is fixed by the kind given at
 * construction, so the creator must pair the two correctly.
 */
package search.ui;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.jvm.functions.Function0;

import app.util.lambda.AuthUiState;
import androidx.compose.runtime.State;

public final class DeliveryDepartureLambda implements Function0 {
  public final Object captured;

  public final int kind;

  public DeliveryDepartureLambda(Object captured, int kind) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public final Object invoke() {
    // Kind 0 reads from an AuthUiState; any other kind reads the departure from a state.
    switch (kind) {
      case 0:
        // A mismatched pairing throws ClassCastException at this cast, not at construction.
        return ((AuthUiState)captured).source.read();
      default:
        break;
    }
    return ((FastDeliveryDeparture)(((State)captured).getValue()));
  }
}
