package app.ralrono.sheet

/** Wraps [function] in a suspending block. */
internal fun suspendConfirm(function: () -> Unit): suspend () -> Unit = { function() }
