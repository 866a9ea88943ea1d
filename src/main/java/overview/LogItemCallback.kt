package overview

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging

/**
 * 인덱스와 아이템의 로깅 정보로 콜백을 수행하는 객체
 *
 * index : 몇 번째 아이템의 반응인지 알려주기 위한 값
 */
class LogItemCallback(
    private val callback : (Int, Logging) -> Unit,
    private val index : Int,
    private val item: LoggableItem<String>
) : suspend () -> Unit {
    /**
     * Reads item.logging only when invoked, so the callback gets the item's logging value at that
     * moment, paired with index.
     */
    override suspend fun invoke(){
        callback.invoke(index, item.logging)
    }
}
