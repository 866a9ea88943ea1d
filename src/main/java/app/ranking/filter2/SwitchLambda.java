/*
 * One class serves two composables, chosen by kind. Kind 0 draws FilterComposablesKt.ButtonRow
 * from two callbacks. Every other value draws ExploreMissionTimer from a view model and a list
 * state. Both paths pass the shared modifier, the composer and updateChangedFlags(1), then return
 * Unit.
 */
package app.ranking.filter2;

import androidx.compose.ui.Modifier;

import explore.mission.ExploreMissionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.lazy.LazyListState;

import app.compose.bridge.ExploreMissionTimerKt;

public final class SwitchLambda implements Function2 {
    public final int kind;
    /**
     * The type depends on kind: a Function0 for 0, otherwise an ExploreMissionViewModel. The
     * second field is likewise a Function0 or a LazyListState. A mismatch shows up only at invoke
     * time, as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;

    public SwitchLambda(Object first, Object second, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Function0 firstCallback = (Function0) this.first;
                Function0 secondCallback = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FilterComposablesKt.ButtonRow(firstCallback, secondCallback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ExploreMissionViewModel exploreMissionViewModel = (ExploreMissionViewModel) this.first;
                LazyListState lazyListState = (LazyListState) this.second;
                Composer timerComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ExploreMissionTimerKt.ExploreMissionTimer(exploreMissionViewModel, lazyListState, this.modifier, timerComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
