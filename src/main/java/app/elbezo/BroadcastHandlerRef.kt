package app.elbezo

import app.activityresult2.ElbeZoHandler

/**
 * 즐겨찾는 방송 더보기 클릭
 */
internal fun elbeZoMoreClickAction(
    handler: ElbeZoHandler,
): () -> Unit = handler::openGarneRixMore
