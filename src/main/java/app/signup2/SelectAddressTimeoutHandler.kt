package app.signup2

/** The address step's failure that ends the check (its message is shown, then the screen closes). */
fun interface SelectAddressTimeoutHandler {
    operator fun invoke(message: String)
}
