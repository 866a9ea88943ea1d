package explore.mission

/** The explore mission timer's state: no mission, waiting for the first scroll, counting down while scrolling, paused. */
enum class TimerState {
    None,
    Start,
    Throttle,
    Stop,
}
