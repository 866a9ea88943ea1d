package app.navigation

import app.effect3.Effect2

/**
 * Effect: restarts the app from the splash screen in a new task.
 */
class RestartAppEvent : Effect2()
