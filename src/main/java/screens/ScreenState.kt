package screens

/**
 * Base of the per-screen state classes of this package.
 */
abstract class ScreenState
