package app.goods.ranking

import app.main.ReloadCoroutine
import app.main.GarneRixGoodsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * The receiver must be a GarneRixGoodsViewModel; anything else fails the cast with
 * ClassCastException on invoke.
 */
internal class RefreshReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Each call launches a new reload on the receiver's own scope.
     */
    override operator fun invoke() {

        (this.receiver as GarneRixGoodsViewModel).coroutineScope.launch(
            block = ReloadCoroutine(
                this.receiver as GarneRixGoodsViewModel,
                null
            )
        )
    }
}
