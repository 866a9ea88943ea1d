/*
 * Builds a lookup from BannerDisplayTypeData ordinals to case numbers: BANNER_IMAGE_ONLY 1 and
 * AD_RESOURCE 2, with other constants left at 0. If a constant is missing at run time, the
 * NoSuchFieldError is caught and that entry stays 0.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.core.data.enums.BannerDisplayTypeData;

public abstract class BannerDisplaySwitchMap {
    public static final int[] $SwitchMap$co$vellezo$offerwall$core$data$enums$BannerDisplayTypeData;

    static {
        int[] ordinals = new int[BannerDisplayTypeData.values().length];
        try {
            ordinals[BannerDisplayTypeData.BANNER_IMAGE_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BannerDisplayTypeData.AD_RESOURCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$vellezo$offerwall$core$data$enums$BannerDisplayTypeData = ordinals;
    }
}
