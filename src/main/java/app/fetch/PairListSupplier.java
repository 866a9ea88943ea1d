/*
 * Wraps the given fetched type and class into a list that holds one pair, with the fetched type as
 * the first element of the pair.
 */
package app.fetch;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import app.decoder.DecoderSpec;

public final class PairListSupplier implements Function0 {
    public final DecoderSpec.FetchedType pairKey;
    public final KClass kClass;

    public PairListSupplier(DecoderSpec.FetchedType pairKey, KClass kClass) {
        this.pairKey = pairKey;
        this.kClass = kClass;
    }

    @Override
    public final Object invoke() {
        // A new list is built on each call, while the pair holds the same field references rather
        // than copies.
        return CollectionsKt.listOf(TuplesKt.to(pairKey, kClass));
    }
}
