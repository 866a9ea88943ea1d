package app.diagnostics

/** The activity lifecycle callback an [ActivityCallbackEvent] reports. */
enum class ActivityCallbackType {
    Created,
    Started,
    Resumed,
    Paused,
    Stopped,
    Destroyed,
}
