package app.home.overlay

/**
 * 클릭 콜백을 suspend 함수로 감싸 전달합니다.
 */
fun groupClickHandler(onClick: () -> Unit): suspend () -> Unit = { onClick() }
