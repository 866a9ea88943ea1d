package app.banner;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.Composer;
import o2.m2_2;

/**
 * Recomposition lambda that redraws BadgesWithBackground.badgeList with the captured modifier and
 * items. It is invoked with a Composer and an Integer, and a wrong type fails the casts.
 */
public final class ListSectionContent implements Function2 {

    public final Modifier modifier;

    public final List items;

    public ListSectionContent(int changed, Modifier modifier, List list) {
        this.items = list;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        int it = 1;
        // The flag comes first here and the Composer last.
        BadgesWithBackground.badgeList(
                m2_2.a(it),
                this.modifier,
                this.items,
                composer
        );
        return Unit.INSTANCE;
    }
}
