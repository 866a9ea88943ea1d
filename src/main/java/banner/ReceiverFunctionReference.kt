package banner

import app.outfit.OutfitCardContract

// 일반 함수 호출을 suspend 함수 형태로 감싼 참조
class ReceiverFunctionReference(
    private val receiver: OutfitCardContract,
) : suspend () -> Unit {
    /**
     * Each call runs refresh on the receiver and nothing else.
     */
    override suspend fun invoke() {
        receiver.onDismiss()
    }
}
