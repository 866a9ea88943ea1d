/*
 * Returns the List currently held by a Compose state each time it runs; null passes the cast, but
 * any non-List value throws.
 */
package app.goods.ranking;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StateListLambda implements Function0 {
    public final State state;

    public StateListLambda(MutableState state) {
        this.state = state;
    }

    public final Object invoke() {
        return (List) this.state.getValue();
    }
}
