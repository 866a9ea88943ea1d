/*
 * Function0 that builds a key string from a FloatingButtonPresenter's promotionId; for example,
 * promotionId 42 gives KEY:42.
 */
package offerwall.keys;

import java.lang.String;

import kotlin.jvm.functions.Function0;

import labels.LabelType;

public final class KeyLabelSupplier implements Function0 {
    public final FloatingButtonPresenter source;

    public KeyLabelSupplier(FloatingButtonPresenter source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Touches the enum so its class is initialised before formatting
        LabelType[] labelTypes = LabelType.values();
        FloatingButtonPresenter floatingButtonPresenter = this.source;
        // Arrays.copyOf with length 1 yields an equal one-element varargs array. %d needs an
        // integral promotionId; otherwise String.format throws IllegalFormatConversionException.
        String format = String.format("KEY:%d", java.util.Arrays.copyOf(new Object[]{floatingButtonPresenter.promotionId}, 1));
        return format;
    }
}
