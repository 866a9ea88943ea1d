package app.story.ui

/**
 * 일반 콜백을 suspend 함수로 호출할 수 있게 감쌉니다.
 */
class ClickHandlerAdapter(private val receiver: () -> Unit) {
    /**
     * Calls the plain callback directly and never suspends itself.
     */
    suspend operator fun invoke() = receiver()
}
