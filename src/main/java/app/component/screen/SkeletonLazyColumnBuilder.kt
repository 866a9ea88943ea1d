/*
 * Fills a LazyListScope with the component items from addComponentItems, followed by one trailing
 * item that holds the skeleton footer.
 */
package app.component.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import app.assembly.BannerType
import app.channel2.AnalyticsTracker
import viewitem.ViewItem
import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType

/**
 * Adds the component items followed by the skeleton item.
 */
class SkeletonLazyColumnBuilder(
    val headerProvider: () -> List<ViewItem<BannerType, *>>,
    val itemsBuilder: Function1<*, *>,
    val listState: ComposableLambda,
    val footerProvider: () -> AnalyticsTracker<*>,
    val columnType: SkeletonColumnType,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.addComponentItems(
            headers = headerProvider,
            items = itemsBuilder,
            listState = listState,
        )
        // The footer uses headerProvider as its items source, so the skeleton appears only while
        // that list is empty and the footer tracker's state is idle.
        scope.item {
            SkeletonItemContent(
                stateProvider = footerProvider,
                columnType = columnType,
                itemsProvider = headerProvider,
            )
        }
    }
}
