package app.camera.ui

/** 일반 함수 레퍼런스를 suspend 함수 인자로 전달하기 위한 어댑터 */
private class SuspendFunctionRef(private val receiver: () -> Unit) {
    /**
     * receiver is called directly and never suspends, so this returns at once.
     */
    suspend operator fun invoke() = receiver()
}
