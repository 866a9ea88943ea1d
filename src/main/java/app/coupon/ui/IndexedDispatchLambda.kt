package app.coupon.ui

import androidx.collection.MutableScatterSet

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem

import androidx.compose.runtime.ControlledComposition

// Kind 0 maps a list index to the key of the item at that index; any other kind records the value in both targets.
class IndexedDispatchLambda(
    val kind: Int,
    val target: Any?,
    val state: Any?,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                // p1 must be a Number that is a valid index into items. Otherwise the cast or the
                // lookup throws.
                val i = (p1 as Number).toInt()
                val items = state as List<DownloadableCouponsItem>
                (target as CouponSnoSelector)(items[i])
            }

            else -> {
                (target as ControlledComposition).recordWriteOf(p1!!)
                (state as MutableScatterSet<Any?>?)?.add(p1)
                // Unit is returned because the result type is non-null Any.
                Unit
            }
        }
}
