package obtatro

/**
 * Marks the application component as the host of the home-screen widget receivers' injection.
 */
interface ObtaTroHost
