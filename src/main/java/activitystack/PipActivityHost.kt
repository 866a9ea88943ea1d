package activitystack

/**
 * An activity that can run in picture-in-picture and be closed from outside while it does (the
 * window's own close, or the player being replaced): [dismissPip] tells its content and ends it.
 */
interface PipActivityHost {
    fun dismissPip()
}
