package screens

/**
 * Adds no state, so each instance is only its ScreenState base.
 */
class ScreenStateTen : ScreenState()
