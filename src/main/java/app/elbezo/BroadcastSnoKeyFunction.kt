package app.elbezo

import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo

/**
 * 방송 번호를 목록 아이템 키로 사용
 */
internal fun elbeZoKey(): (Int, ElbeZo) -> Any = { _, broadcast ->
    broadcast.broadcastSno
}
