package app.ralrono.sheet

/** Wraps [function] in a suspending block. */
internal fun suspendDismiss(function: () -> Unit): suspend () -> Unit = { function() }
