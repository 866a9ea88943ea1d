/*
 * Holds a RegisteredMember, a confirm callback and a modifier. Each time it is invoked with a
 * Composer, it replays them into RegisterScreens.RegisterMobileContent.
 */
package app.auth.ui;

import com.meltatec.feature.auth.domain.dto.RegisteredMember;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VerificationDialogInvoker implements Function2 {

    public final RegisteredMember member;

    public final Function0 onConfirmClick;

    public final Modifier modifier;

    public VerificationDialogInvoker(RegisteredMember registeredMember, Function0 onConfirmClick, Modifier modifier, int changed) {
        this.member = registeredMember;
        this.onConfirmClick = onConfirmClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The cast throws if the first argument is not a Composer, and the following check throws
        // on a null or non-Integer second argument.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flag word is always updateChangedFlags(1). The constructor's changed value has no
        // effect on it.
        RegisterScreens.RegisterMobileContent(this.member, this.onConfirmClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
