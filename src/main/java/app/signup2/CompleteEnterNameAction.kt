package app.signup2

/** The name step's success; the screen moves on to the address step. */
fun interface CompleteEnterNameAction {
    operator fun invoke()
}
