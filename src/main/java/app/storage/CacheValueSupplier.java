/*
 * Returns one of two values by kind: kind 0 yields the provider's disk cache, and any other kind
 * formats a countdown timer's remaining milliseconds.
 */
package app.storage;

import app.delivery.ui3.PromotionCountdownKt;
import app.duration.CountdownTimer;
import app.fetch.DiskCacheProvider;

import kotlin.jvm.functions.Function0;

public final class CacheValueSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public CacheValueSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((DiskCacheProvider) this.target).getDiskCache();
            default:
                // The remaining time is read on each invoke, so repeated calls reflect the timer's
                // current value.
                return PromotionCountdownKt.formatRemainingTime(((CountdownTimer) this.target).remainingMillis.getLongValue());
        }
    }
}
