package compose.content2;

import app.ui.button.PrimaryButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Composer callback that renders FilterComponents.BottomButtons with the captured content,
 * modifier and theme.
 */
public final class ComposableContent implements Function2 {
    public final Function0 titleContent;
    public final Function0 subtitleContent;
    public final Function0 iconContent;
    public final Function0 actionContent;
    public final androidx.compose.ui.d_2 modifier;
    public final PrimaryButtonStyle theme;

    /**
     * changed is accepted but never stored.
     */
    public ComposableContent(Function0 titleContent, Function0 subtitleContent, Function0 iconContent1, Function0 actionContent, androidx.compose.ui.d_2 modifier1, PrimaryButtonStyle theme, int changed) {
        this.titleContent = titleContent;
        this.subtitleContent = subtitleContent;
        this.iconContent = iconContent1;
        this.actionContent = actionContent;
        this.modifier = modifier1;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        j_2 composer = (j_2) composerObj;
        ((Integer) flagsObj).intValue();
        // The flags passed on always come from m2_2.a(24577), whatever flagsObj holds.
        int updatedFlags = m2_2.a(24577);
        FilterComponents.BottomButtons(this.titleContent, this.subtitleContent, this.iconContent, this.actionContent, this.modifier, this.theme, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
