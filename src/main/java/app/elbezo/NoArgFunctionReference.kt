package app.elbezo

/**
 * 일반 콜백을 suspend 함수로 변환
 */
internal fun toSuspendCallback(callback: () -> Unit): suspend () -> Unit = callback::invoke
