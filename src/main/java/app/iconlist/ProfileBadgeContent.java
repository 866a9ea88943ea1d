/*
 * Captures a name, an image, a LiveProfileBadge profile status, a click callback and a modifier.
 * When invoked with a Composer, it draws LiveProfileBadgeIcon with them and returns Unit.
 */
package app.iconlist;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.component.item.LiveProfileBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileBadgeContent implements Function2 {
    public final String $name;
    public final String $image;
    public final LiveProfileBadge.ProfileStatus $status;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public ProfileBadgeContent(String name, String image, LiveProfileBadge.ProfileStatus status, Function0 onClick, Modifier modifier, int changed) {
        this.$name = name;
        this.$image = image;
        this.$status = status;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags here are always computed from the constant 1, never from the constructor's
        // int.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments keep the constructor's order, name through modifier, with the composer and
        // flags added at the end.
        LiveProfileBadgeIconKt.LiveProfileBadgeIcon(this.$name, this.$image, this.$status, this.$onClick, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
