/*
 * A bound function reference whose invoke navigates from an AuthParamsScreen to the email
 * verification deeplink, passing that screen's params under the key "params".
 */
package ably.coupon.ui

import app.ralrono.AuthParamsScreen
import app.intent.action.IntentAction
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation.NavigationRequest

class ParamsUpdateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        // The receiver must be an AuthParamsScreen. Any other receiver, including null, makes this
        // cast throw.
        val screen = receiver as AuthParamsScreen
        screen.navigate(
            navigationRequest = NavigationRequest(
                deeplink = IntentAction.EmailVerification,
                map = mapOf("params" to screen.params)
            )
        )
    }
}
