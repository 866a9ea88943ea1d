package app.elbezo

/**
 * 일반 콜백을 suspend 함수로 변환
 */
internal fun toSuspendListener(listener: () -> Unit): suspend () -> Unit = listener::invoke
