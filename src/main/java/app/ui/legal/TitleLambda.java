/*
 * Recomposition block for the company info section. It keeps a title, a body, five click callbacks
 * and a modifier, and replays CompanyInfoSection with them and a composer.
 */
package app.ui.legal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TitleLambda implements Function2 {
    public final String title;
    public final String body;
    /**
     * The five actions are passed by position, so swapping two of them here swaps which callbacks
     * CompanyInfoSection receives in those positions.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Modifier modifier;

    public TitleLambda(String title, String body, Function0 firstAction, Function0 secondAction, Function0 thirdAction,
            Function0 fourthAction, Function0 fifthAction, Modifier modifier, int changed) {
        this.title = title;
        this.body = body;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The flags are built from the constant 1 on each run; flagsArg is only cast.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order matches CompanyInfoSection: title, body, actions one to five,
        // modifier, composer, flags.
        CompanyInfoSectionKt.CompanyInfoSection(title, body, firstAction, secondAction, thirdAction, fourthAction,
                fifthAction, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
