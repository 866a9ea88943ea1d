/*
 * Holds the arguments of one SearchFieldKt.SearchFieldWithHint call so Compose can replay it. Each
 * invoke receives a Composer and calls the search field again with the captured focus requester,
 * the callbacks (two Function0 and two Function1), the modifier, the title and the keyboard
 * options. It also passes a single flag word with the forced bit set.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentUpdateAction implements Function2 {
    public final androidx.compose.ui.focus.FocusRequester state;
    public final Function0 onAction;
    public final Function1 onChange;
    public final Modifier modifier;
    public final String title;
    public final androidx.compose.foundation.text.KeyboardOptions config;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ContentUpdateAction(androidx.compose.ui.focus.FocusRequester state, Function0 onAction, Function1 onChange, Modifier modifier, String title, androidx.compose.foundation.text.KeyboardOptions config, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.state = state;
        this.onAction = onAction;
        this.onChange = onChange;
        this.modifier = modifier;
        this.title = title;
        this.config = config;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast-checked as an Integer and otherwise ignored; the
        // captured changedFlags drives the call.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit marks the replay as forced, so the search field re-runs instead
        // of skipping; this is the only flag word passed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SearchFieldKt.SearchFieldWithHint(this.state, this.onAction, this.onChange, this.modifier, this.title, this.config, this.onSelect, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
