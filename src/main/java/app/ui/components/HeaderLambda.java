/*
 * Function2 that, given a Composer, calls OneLineContent with the Title, Subtitle, Caption, Timer,
 * RightAction and Padding parts of a ComponentOneLineDynamic, plus a no-argument callback and a
 * modifier, all captured at construction.
 */
package app.ui.components;

import com.meltatec.feature.ably.domain.dto.component.header.ComponentOneLineDynamic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class HeaderLambda implements Function2 {
    /**
     * Each field holds the constructor argument of its declared type: $backgroundImage is the
     * Title, $bookmarkDate the Subtitle, $icon the Caption, $onReloadSubmission the Timer,
     * $pagePadding the RightAction and $submission the Padding.
     */
    public final ComponentOneLineDynamic.Title $backgroundImage;
    public final ComponentOneLineDynamic.Subtitle $bookmarkDate;
    public final ComponentOneLineDynamic.Caption $icon;
    public final ComponentOneLineDynamic.Timer $onReloadSubmission;
    public final ComponentOneLineDynamic.RightAction $pagePadding;
    public final ComponentOneLineDynamic.Padding $submission;
    public final Function0 $title;
    public final Modifier $viewState;

    public HeaderLambda(ComponentOneLineDynamic.Title title, ComponentOneLineDynamic.Subtitle subtitle, ComponentOneLineDynamic.Caption caption, ComponentOneLineDynamic.Timer timer, ComponentOneLineDynamic.RightAction rightAction, ComponentOneLineDynamic.Padding padding, Function0 function0, Modifier modifier, int i) {
        this.$backgroundImage = title;
        this.$bookmarkDate = subtitle;
        this.$icon = caption;
        this.$onReloadSubmission = timer;
        this.$pagePadding = rightAction;
        this.$submission = padding;
        this.$title = function0;
        this.$viewState = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments follow the constructor order, with the callback and the modifier after the six
        // parts, then the composer and changed flags from updateChangedFlags(1) with bit 0 set.
        OneLineComponentKt.OneLineContent(this.$backgroundImage, this.$bookmarkDate, this.$icon, this.$onReloadSubmission, this.$pagePadding, this.$submission, this.$title, this.$viewState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
