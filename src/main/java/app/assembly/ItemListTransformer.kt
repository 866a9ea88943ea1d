package app.assembly

import com.meltatec.feature.ably.domain.dto.component.Component
import viewitem.ViewItem

/**
 * Interface for transforming item lists.
 */
interface ItemListTransformer {
    /**
     * The view items (header, body and footer rows) of the components, in order.
     */
    fun transformItems(componentList: List<Component<*, *, *, *>>): ArrayList<ViewItem<*, *>>
}
