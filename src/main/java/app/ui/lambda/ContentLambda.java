/*
 * Draws one share channel item: invoked with a Composer, it hands the captured ShareChannelType,
 * click callback and modifier to ShareScreenKt.shareChannelItem and returns Unit.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.share2.ShareChannelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final ShareChannelType channelType;
    /**
     * A one-argument callback, unlike the no-argument click handlers of the filter lambdas;
     * shareChannelItem decides what it is called with.
     */
    public final Function1 onClick;
    public final Modifier modifier;

    public ContentLambda(ShareChannelType shareChannelType, Function1 function1, Modifier modifier, int i) {
        this.channelType = shareChannelType;
        this.onClick = function1;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ShareScreenKt.shareChannelItem(this.channelType, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
