/*
 * Builds a lookup from PopupDisplayTypeData ordinals to case numbers: POPUP_IMAGE_ONLY 1 and
 * AD_RESOURCE 2, with others left at 0. Each assignment catches NoSuchFieldError, so a constant
 * missing at run time keeps 0.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.core.data.enums.PopupDisplayTypeData;

public abstract class PopupDisplaySwitchMap {
    public static final int[] $SwitchMap$co$vellezo$offerwall$core$data$enums$PopupDisplayTypeData;

    static {
        int[] ordinals = new int[PopupDisplayTypeData.values().length];
        try {
            ordinals[PopupDisplayTypeData.POPUP_IMAGE_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PopupDisplayTypeData.AD_RESOURCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$vellezo$offerwall$core$data$enums$PopupDisplayTypeData = ordinals;
    }
}
