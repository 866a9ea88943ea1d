/*
 * Tells whether one id appears in either of two id sets held in Compose states, reading both
 * states at call time.
 */
package app.goods2;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class FavoriteIdCheck implements Function0 {

    public final long id;

    public final MutableState firstIds;

    public final State secondIds;

    public FavoriteIdCheck(long id, MutableState firstIds, State secondIds) {
        this.id = id;
        this.firstIds = firstIds;
        this.secondIds = secondIds;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Set set = (Set) this.firstIds.getValue();
        long id = this.id;
        // The second set is read only when the first lacks the id; the id is boxed to Long, so
        // only Long elements can match.
        return Boolean.valueOf(set.contains(Long.valueOf(id)) || ((Set) this.secondIds.getValue()).contains(Long.valueOf(id)));
    }
}
