/*
 * Signs in with the parent's current email and password input values.
 */
package app.signup2

class SignInEmailLambda(private val parent: SignInEmailViewModel) {
    suspend operator fun invoke() {
        parent.signInEmailState.signIn(parent.emailPasswordModel.email, parent.emailPasswordModel.password)
    }
}
