package app.lifecycle

/**
 * Handed to AppLifecycleObserver by the graph (its foregroundHeatMeter). Nothing in the program
 * calls a member of it yet.
 */
class BannerPlacementBlock
