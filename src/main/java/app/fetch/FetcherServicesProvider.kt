package app.fetch

import coil3.util.FetcherServiceLoaderTarget
import kotlin.reflect.KClass

/**
 * Reads the service-loaded fetcher targets in sorted order, drops those without a
 * type, and returns (factory, type) pairs.
 */
public class FetcherServicesProvider : () -> List<Pair<Any?, KClass<*>>> {
    public override fun invoke(): List<Pair<Any?, KClass<*>>> {
        // Sorting with ProfileBalloonLambda fixes the order in which the pairs are returned.
        val sorted: List<FetcherServiceLoaderTarget<*>> =
            coil3.util.ServiceLoaderComponentRegistry.fetchers.sortedWith(ProfileBalloonLambda())
        return buildList {
            for (element in sorted) {
                val target = element as FetcherServiceLoaderTarget<Any>
                // A target whose type() is null yields no pair and is dropped; a null factory is
                // still kept.
                val pair: Pair<Any?, KClass<*>>? = target.a()
                    .let { factory -> target.type()?.let { kc -> factory to kc } }
                if (pair != null) add(pair)
            }
        }
    }
}
