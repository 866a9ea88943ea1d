package app.signup2

/** The name step's failure that ends the check (its message is shown, then the screen closes). */
fun interface EnterNameTimeoutHandler {
    operator fun invoke(message: String)
}
