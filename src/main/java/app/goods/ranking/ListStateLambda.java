/*
 * Returns the List currently held by a Compose state on each invoke; a non-List value fails at the
 * cast, while null passes through.
 */
package app.goods.ranking;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ListStateLambda implements Function0 {
    public final State state;

    public ListStateLambda(MutableState state) {
        this.state = state;
    }

    public final Object invoke() {
        return (List) this.state.getValue();
    }
}
