/*
 * Performs one of three actions picked by caseIndex, and the target's type must fit the chosen
 * case or the cast fails.
 */
package app.goods.ranking;

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem;
import com.garlatec.android.ui.activity.error.ErrorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import app.ui3.ShareSheetFragment;

public final class MultiCaseLambda implements Function0 {
    public final int caseIndex;
    public final Object target;

    public MultiCaseLambda(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                // Reads the state's value as a CategoryFilterItem, so any other non-null type
                // fails the cast.
                return ((CategoryFilterItem)((State) target).getValue());
            case 1:
                {
                    State state = (State) target;
                    int stable = ErrorActivity.$stable;
                    Object value = state.getValue();
                    // Unboxing means a null state value throws rather than returning false.
                    return Boolean.valueOf(((Boolean) value).booleanValue());
                }
            // Any index other than 0 and 1 dismisses the share sheet fragment and returns Unit.
            default:
                ((ShareSheetFragment) target).dismiss();
                return Unit.INSTANCE;
        }
    }
}
