package app.widget.action.model

/**
 * The widgets an update can target; All means every widget below it.
 */
enum class WidgetAction {
    All,
    ObtaTro,
}
