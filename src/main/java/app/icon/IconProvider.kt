package app.icon

/**
 * Marks the application component as the source of the app icon settings.
 */
interface IconProvider
