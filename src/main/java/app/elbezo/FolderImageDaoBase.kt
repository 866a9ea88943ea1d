package app.elbezo

import app.counter.MarketHandler

/**
 * 마켓 더보기 클릭
 */
internal fun marketMoreClickAction(handler: MarketHandler): () -> Unit = handler::clickMore
