package app.download;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Re-runs DownloadButton with the captured values, setting the low bit of changed on each call.
 */
public final class ComposableWrapper implements Function2 {

    public final boolean enabled;

    public final Function0 onClick;

    public final d_2 modifier;

    public final int changed;

    public ComposableWrapper(int changed, d_2 modifier, Function0 onClick,
            boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // The argument order differs from the constructor's: changed comes first, then composer
        // precedes enabled.
        DownloadButtonKt.DownloadButton(m2_2.a(changed | 1), modifier,
                onClick, composer, enabled);
        return Unit.INSTANCE;
    }
}
