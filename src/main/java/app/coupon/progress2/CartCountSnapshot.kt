package app.coupon.progress2

/**
 * API 호출 시점의 장바구니 스냅샷 + 이전 API 호출의 결과.
 * 다음 명세 계산 시 이전 결과와 겹치는 cartSno의 실제 담긴 개수를 추적하기 위해 사용된다.
 *
 * @param cartSnos 해당 API 호출에 사용된 cartSno 목록
 * @param selectedCounts 해당 API 호출 시점의 cartSno → 실제 담긴 개수 맵
 * @param sentCounts 해당 API 호출에서 클라이언트가 서버에 전송한 cartSno → 수량 맵
 * @param previous 이전 API 호출의 결과 (null이면 최초 호출)
 */
class CartCountSnapshot(
    cartSnos: List<Long>,
    val selectedCounts: Map<Long, Int>,
    sentCounts: LinkedHashMap<Long, Int>,
    previous: CartCountSnapshot?,
) {
    val cartSnoSet: Set<Long> = cartSnos.toSet()

    /** 기준 수량 맵에 sentCounts 반영 결과를 덮어쓴 cartSno별 수량 */
    val mergedCounts: Map<Long, Int> = run {
        // 이전 결과와 selectedCounts가 동일하면 이전 결과 기반, 아니면 selectedCounts 기반
        // 단, previous가 있을 경우에만 처리
        val base = if (previous != null && previous.selectedCounts == selectedCounts) {
            previous.mergedCounts
        } else {
            selectedCounts
        }
        // sentCounts 반영: 이전값 + sentCounts와 selectedCounts 중 큰 값
        // 이전값은 previous가 있으면 이전 결과에서, 없으면 selectedCounts에서 가져온다
        val newSent = sentCounts.mapValues { (cartSno, added) ->
            val prev = (previous?.mergedCounts ?: selectedCounts)[cartSno] ?: 0
            val raised = prev + added
            val max = selectedCounts[cartSno] ?: 0
            // For example, prev 2, sent 3 and selected 4 give max(4, 5) = 5.
            maxOf(max, raised)
        }
        // Entries for the same cartSno in newSent override base.
        base + newSent
    }
}
