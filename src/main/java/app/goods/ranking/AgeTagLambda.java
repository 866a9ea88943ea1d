/*
 * Reads the current AgeTag from a Compose state on each invoke, so callers get the latest value
 * rather than one captured at construction.
 */
package app.goods.ranking;

import com.meltatec.feature.ably.domain.dto.AgeTag;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class AgeTagLambda implements Function0 {
    public final State state;

    public AgeTagLambda(MutableState state) {
        this.state = state;
    }

    public final Object invoke() {
        return (AgeTag) this.state.getValue();
    }
}
