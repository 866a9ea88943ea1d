/*
 * Captures a ProfileInfo, a Function1 click handler, a modifier and an int of flags. When invoked
 * with a Composer and an Integer, it renders ProfileInfoLayout with them and passes a changed
 * value derived from the stored flags.
 */
package app.market.ui;

import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileClickInvoker implements Function2 {
    public final ProfileInfo profile;
    public final Function1 onClick;

    public ProfileClickInvoker(ProfileInfo profile, Function1 onClick, Modifier modifier, int flags) {
        this.profile = profile;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }
    public final Modifier modifier;
    public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The low bit is forced on before updateChangedFlags: stored flags 6 become 7, and flags
        // that already have it, such as 1, stay 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProfileInfoView.ProfileInfoLayout(this.profile, this.onClick, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
