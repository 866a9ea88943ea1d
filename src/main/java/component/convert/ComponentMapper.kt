/*
 * Converts a raw section response into a typed Component by building a generic type from the
 * response's type descriptor and deserializing the entity JSON into it. Card lists get a second
 * pass in which each raw item is deserialized on its own from its item type. Every result ends in
 * mergeLogging with the resolved id, type and logging.
 */
@file:JvmName("ComponentMapper")

package component.convert

import app.json.JsonUtils
import logging.ErrorLogger
import com.meltatec.feature.ably.data.dao.section.ResponseComponent
import com.meltatec.feature.ably.domain.dto.component.CardListComponent
import com.meltatec.feature.ably.domain.dto.component.Component
import com.meltatec.feature.ably.domain.dto.component.ItemEmptyComponent
import com.meltatec.feature.ably.domain.dto.component.item.cardlist.CardListItemRaw
import com.meltatec.feature.ably.domain.dto.component.item.cardlist.CardListLoggableItem
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.InvalidObjectException

fun ResponseComponent.toComponent(): Component<*, *, *, *>? {
    // A missing type or entity gives null. A missing component id falls back to 0, and missing
    // logging falls back to a new Logging().
    val _type = type ?: return null
    var _entity = entity ?: return null
    val _componentId = componentId ?: 0L
    val _logging = logging ?: Logging()
    val jsonUtils = JsonUtils
    // When the type declares no body class, any body in the entity is dropped by copying every
    // other key into a new object, so the converter never sees it.
    val isNonBodyComponent = _type.itemList?.bodyClass == null && _entity.has("body")
    if (isNonBodyComponent) {
        val newEntity = JsonObject()
        _entity.entrySet().forEach { (key, value) ->
            if (key != "body") {
                newEntity.add(key, value)
            }
        }
        _entity = newEntity
    }

    // The type has five arguments: the item list type, falling back to ItemEmptyComponent, is
    // parameterized by the header, body, footer and item classes, each defaulting to Any.
    val type = TypeToken.getParameterized(
        _type.itemList?.type ?: ItemEmptyComponent::class.java,
        _type.header?.headerClass ?: Any::class.java,
        _type.itemList?.bodyClass ?: Any::class.java,
        _type.footer?.footerClass ?: Any::class.java,
        _type.itemList?.itemClass ?: Any::class.java
    ).type

    val converted = jsonUtils.fromJson2(_entity, type) as Component<*, *, *, *>
    val component = if (converted is CardListComponent<*, *, *, *>) {
        val headerRaw = converted.header
        val bodyRaw = converted.body
        val footer = converted.footer
        // json 컨버팅
        val itemList = converted.itemList.mapNotNull { item ->
            when (item) {
                is CardListItemRaw -> {
                    val itemEntity = item.itemEntity
                    val itemType = item.type
                    when (itemType) {
                        null -> null
                        else -> {
                            val loggableItem = jsonUtils.fromJson2(
                                itemEntity,
                                TypeToken.getParameterized(itemType.loggableType, itemType.itemType).type
                            )
                            CardListLoggableItem(itemType, loggableItem as LoggableItem<*>)
                        }
                    }
                }

                else -> {
                    ErrorLogger.e(InvalidObjectException("의도치 않은 데이터 expect:CardListItemRow actual:$item"))
                    return@mapNotNull null
                }
            }
        }.toMutableList()
        CardListComponent(componentId = _componentId, type = _type, logging = _logging, header = headerRaw, body = bodyRaw, footer = footer, itemList = itemList)
    } else {
        converted
    }
    return component.mergeLogging(_componentId, _type, _logging)
}
