/*
 * Holds a validate event, a code provider, two long time values, a code-change handler, five click
 * or dismiss callbacks and a modifier. It replays them with the given Composer into
 * EmailVerificationScreenKt.EmailVerificationContent. This target takes both a changed and a
 * defaults flag word, unlike EmailVerificationScreen.EmailVerificationContent, which
 * AuthScreenInvoker calls.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import app.ralrono.AuthEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PrimaryButtonInvoker implements Function2 {

    public final AuthEvent.ValidateEvent event;

    public final Function0 codeProvider;

    /**
     * remainingTime and expireTime are both long and sit side by side, so swapping them compiles.
     * Their order must match the target's parameters.
     */
    public final long remainingTime;

    public final long expireTime;

    public final Function1 onCodeChange;

    public final Function0 onSubmitClick;

    public final Function0 onResendClick;

    public final Function0 onBackClick;

    public final Function0 onCloseClick;

    public final Function0 onDismiss;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    public PrimaryButtonInvoker(AuthEvent.ValidateEvent validateEvent, Function0 codeProvider, long remainingTime, long expireTime, Function1 onCodeChange, Function0 onSubmitClick, Function0 onResendClick, Function0 onBackClick, Function0 onCloseClick, Function0 onDismiss, Modifier modifier, int changed, int defaults) {
        this.event = validateEvent;
        this.codeProvider = codeProvider;
        this.remainingTime = remainingTime;
        this.expireTime = expireTime;
        this.onCodeChange = onCodeChange;
        this.onSubmitClick = onSubmitClick;
        this.onResendClick = onResendClick;
        this.onBackClick = onBackClick;
        this.onCloseClick = onCloseClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The cast throws if the first argument is not a Composer.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // changed gets the low bit forced on, so 2 becomes 3. defaults is converted as stored, so
        // 0 is forwarded as updateChangedFlags(0).
        EmailVerificationScreenKt.EmailVerificationContent(this.event, this.codeProvider, this.remainingTime, this.expireTime, this.onCodeChange, this.onSubmitClick, this.onResendClick, this.onBackClick, this.onCloseClick, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaults));
        return Unit.INSTANCE;
    }
}
