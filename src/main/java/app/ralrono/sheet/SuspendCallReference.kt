package app.ralrono.sheet

/** Wraps [function] in a suspending block. */
internal fun suspendCall(function: () -> Unit): suspend () -> Unit = { function() }
