/*
 * Holds the thirteen arguments of AuthScreens.SignInScreen and replays them with a Composer each
 * time this Function2 is invoked. Every field is final and set only in the constructor, so each
 * replay reuses the same lambdas, badge flag and Modifier.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProductRowRenderer implements Function2 {
    public final Function0 $action;
    public final boolean $badge;
    public final Modifier $content;
    public final Function0 $icon;
    public final Function1 $leading;
    public final Function0 $onClick;
    public final Function1 $onCollapse;
    public final Function2 $onExpand;
    public final Function0 $secondaryAction;
    public final Function0 $showSnackbar;
    public final Function0 $subtitle;
    public final Function0 $title;
    public final Function0 $trailing;

    /**
     * Each parameter is stored under the matching field name. The parameter order is the same as
     * in the SignInScreen call below, so reordering one means reordering the other.
     */
    public ProductRowRenderer(Function0 title, Function0 subtitle, boolean badge, Function1 leading, Function1 onCollapse, Function0 icon, Function0 onClick, Function0 trailing, Function2 onExpand, Function0 action, Function0 secondaryAction, Function0 showSnackbar, Modifier content, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$badge = badge;
        this.$leading = leading;
        this.$onCollapse = onCollapse;
        this.$icon = icon;
        this.$onClick = onClick;
        this.$trailing = trailing;
        this.$onExpand = onExpand;
        this.$action = action;
        this.$secondaryAction = secondaryAction;
        this.$showSnackbar = showSnackbar;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags come from the constant 1, so the Integer given to invoke only has to be a
        // non-null Integer, and its value is not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Eight Function0 values, two Function1 values and one Function2 are passed by position,
        // so swapping two callbacks of the same type would still compile.
        AuthScreens.SignInScreen(this.$title, this.$subtitle, this.$badge, this.$leading, this.$onCollapse, this.$icon, this.$onClick, this.$trailing, this.$onExpand, this.$action, this.$secondaryAction, this.$showSnackbar, this.$content, composer, changed);
        return Unit.INSTANCE;
    }
}
