package app.user

/**
 * The user as one analytics tracker knows it (built from the app's user by that tracker's lookup).
 */
interface LogEvent
