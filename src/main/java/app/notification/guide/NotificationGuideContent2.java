/*
 * Compose callback that calls NotificationGuideItem with the captured guide and modifier and with
 * the Composer it is given.
 */
package app.notification.guide;

import com.meltatec.feature.ably.domain.dto.component.item.NotificationGuide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class NotificationGuideContent2 implements Function2 {

    public final NotificationGuide notificationGuide;

    public final Modifier modifier;

    public NotificationGuideContent2(NotificationGuide notificationGuide, Modifier modifier, int update) {
        this.notificationGuide = notificationGuide;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i10;
        // p0 must be the Composer and p1 an Integer. p1's value is read and dropped, so a null or
        // non-Integer p1 throws before the item is drawn.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The changed flags come from the constant 1 on every call, not from any stored value.
        i10 = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationGuideViewKt.NotificationGuideItem(this.notificationGuide, this.modifier, composer, i10);

        return Unit.INSTANCE;
    }

}
