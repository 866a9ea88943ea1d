package tracking

/**
 * Tracking manager the graph injects into the application. Nothing in the program calls a member
 * of it yet.
 */
class TrackingManager
