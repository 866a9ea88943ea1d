package app.navigation

import app.effect3.Effect2

/**
 * Effect: hides the soft keyboard of the running activity.
 */
class HideKeyboardAction : Effect2()
