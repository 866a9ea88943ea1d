package live.ui

/**
 * The step the broadcaster's start sheet shows: the mode choice (rehearsal or live), the
 * rehearsal guide, or the confirmation before going live.
 */
enum class BroadcastStep {
    MODE_SELECT,
    REHEARSAL_GUIDE,
    LIVE_CONFIRM,
}
