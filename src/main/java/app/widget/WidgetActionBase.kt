package app.widget

/**
 * An action that a home-screen widget sends to the app in its intent ("widget_action_extra");
 * every implementation is Parcelable.
 */
interface WidgetActionBase
