package app.signup2

/** The address step's success with the member's full email. */
fun interface SelectAddressCallback {
    operator fun invoke(email: String)
}
