package app.assembly

import viewitem.ViewItem
import app.functions.g_2
import app.functions.h_2

/**
 * Passes on each upstream list unchanged but skips empty ones, so the downstream collector never
 * receives an empty list.
 */
class NonEmptyListFlow(
    private val upstream: g_2<List<ViewItem<BannerType, *>>>,
) : g_2<List<ViewItem<BannerType, *>>> {

    override suspend fun collect(collector: h_2<List<ViewItem<BannerType, *>>>) {
        upstream.collect(NonEmptyListCollector(collector))
    }

    private class NonEmptyListCollector(
        private val downstream: h_2<List<ViewItem<BannerType, *>>>,
    ) : h_2<List<ViewItem<BannerType, *>>> {
        override suspend fun emit(value: List<ViewItem<BannerType, *>>) {
            if (value.isNotEmpty()) {
                downstream.emit(value)
            }
        }
    }
}
