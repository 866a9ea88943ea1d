package app.ralrono.sheet

/** Wraps [function] in a suspending block. */
internal fun suspendCancel(function: () -> Unit): suspend () -> Unit = { function() }
