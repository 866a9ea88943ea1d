package app.assembly

/**
 * A component screen's renderers: the content that draws each component type's items. A type with
 * no entry draws nothing.
 */
interface ComponentRegistry {
    val renderers: Map<BannerType, ContentRenderer<*>>
}
