package app.auth.ui;

import com.meltatec.feature.auth.domain.dto.RegisteredMember;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Composer callback that redraws RegisterScreens.RegisterMobileContent with the member, confirm
 * action and modifier given at construction.
 */
public final class VerificationDialogInvoker implements Function2 {

    public final RegisteredMember member;

    public final Function0 onConfirmClick;

    public final d_2 modifier;

    public VerificationDialogInvoker(RegisteredMember registeredMember, Function0 onConfirmClick, d_2 modifier, int changed) {
        this.member = registeredMember;
        this.onConfirmClick = onConfirmClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The second argument must be a non-null Integer or the cast fails. Its value never
        // reaches the call below.
        j_2 composer = (j_2) composerObject;
        ((Integer) changedObject).getClass();
        RegisterScreens.RegisterMobileContent(this.member, this.onConfirmClick, this.modifier, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
