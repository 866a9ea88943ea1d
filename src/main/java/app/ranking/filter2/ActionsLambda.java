/*
 * Holds the arguments for one ranking filter panel call. When invoked with a Composer, it calls
 * FilterComposablesKt.RankingFilterPanel with those arguments, the given composer and the value of
 * RecomposeScopeImplKt.updateChangedFlags(1), then returns Unit. The class is a two-argument
 * Kotlin function taking a composer and an int, which is the shape the Compose runtime uses for
 * blocks that redraw a composable.
 */
package app.ranking.filter2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionsLambda implements Function2 {
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function0 onFifthAction;
    public final Function0 onSixthAction;
    public final Function0 onSeventhAction;
    public final Modifier modifier;

    public ActionsLambda(Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, Function1 onFirstChange, Function1 onSecondChange, Function0 onFifthAction, Function0 onSixthAction, Function0 onSeventhAction, Modifier modifier, int changed) {
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onFifthAction = onFifthAction;
        this.onSixthAction = onSixthAction;
        this.onSeventhAction = onSeventhAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The fields follow the panel's parameter order: four no-argument actions, then the two
        // one-argument change handlers, then three more actions. The fields use raw Function0 and
        // Function1 types, so swapping two callbacks of the same arity still compiles.
        FilterComposablesKt.RankingFilterPanel(this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onFirstChange, this.onSecondChange, this.onFifthAction, this.onSixthAction, this.onSeventhAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
