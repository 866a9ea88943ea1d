package aim

/**
 * Marks something a screen is asked to do; ScreenContext hands each one to the handler
 * registered for its class.
 */
interface Aim
