/*
 * Holds a RegisteredMember, two click callbacks and a modifier. On each invoke it forwards them
 * with the Composer to RegisterScreens.RegisterPasswordScreen.
 */
package app.auth.ui;

import com.meltatec.feature.auth.domain.dto.RegisteredMember;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MemberActionInvoker implements Function2 {

    public final RegisteredMember member;

    public final Function0 onLoginClick;

    public final Function0 onFindPasswordClick;

    public final Modifier modifier;

    /**
     * Raw flags. invoke forces the low bit on, so 0 becomes updateChangedFlags(1) and 1 stays
     * updateChangedFlags(1).
     */
    public final int changed;

    public MemberActionInvoker(RegisteredMember registeredMember, Function0 onLoginClick, Function0 onFindPasswordClick, Modifier modifier, int changed) {
        this.member = registeredMember;
        this.onLoginClick = onLoginClick;
        this.onFindPasswordClick = onFindPasswordClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // onLoginClick and onFindPasswordClick are both Function0, so the compiler cannot catch a
        // swap. Their order must match the target's parameters.
        RegisterScreens.RegisterPasswordScreen(this.member, this.onLoginClick, this.onFindPasswordClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
