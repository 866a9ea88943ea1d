package startup

/**
 * Start-up handler the graph injects into the application. Nothing in the program calls a member
 * of it yet.
 */
class StartupHandler
