package app.delivery2

/** Edit state of the folder screen's chip: NONE for anonymous users, EDIT while editing, COMPLETE once submitted. */
enum class ChipPaymentState {
    NONE,
    EDIT,
    COMPLETE,
}
