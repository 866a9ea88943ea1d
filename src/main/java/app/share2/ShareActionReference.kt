/*
 * Zero-argument function reference bound to a receiver; invoking it runs onShareClick on that
 * receiver.
 */
package app.share2

import com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ShareActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * The cast throws ClassCastException unless the receiver is a ShareViewModel.
     */
    override fun invoke(): Any? = run {
        (receiver as ShareViewModel).onShareClick()
    }
}
