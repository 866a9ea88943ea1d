package app.review2

/** Exposes a plain callback as a suspending function through a callable reference. */
fun (() -> Unit).asSuspendFunction(): suspend () -> Unit = this::invoke
