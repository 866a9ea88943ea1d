package analytics3

/** Whether a signed-in user agreed to push messages, as the trackers report it. */
enum class PushAgreement {
    ON,
    OFF,
}
