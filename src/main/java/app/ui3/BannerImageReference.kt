package app.ui3

import app.assembly.ComponentScreenViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to [ComponentScreenViewModel2.fetchBannerImage]. */
class BannerImageReference(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String,
    signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * The receiver must be a ComponentScreenViewModel2, or the cast throws ClassCastException.
     */
    override fun invoke() {
        (receiver as ComponentScreenViewModel2).fetchBannerImage()
    }
}
