/*
 * Runs one of four bodies picked by kind and casts target to the type that body needs. It reads a
 * list from a Compose State, calls DiskCachesStoreFactory.a, reads an ErrorActivity's MAIN extra,
 * or clears MainActivity's active coupon signal. Any kind other than 0 to 2 takes the last body.
 */
package app.goods.ranking

import com.garlatec.android.ui.activity.error.ErrorActivity
import com.garlatec.android.ui.activity.main.MainActivity
import com.facebook.imagepipeline.core.DiskCachesStoreFactory
import androidx.compose.runtime.State

/** Shared function body; [kind] selects what is done with [target]. */
class DispatchFunction(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = target as State<*>
                state.value as List<*>?
            }
            1 -> {
                val factory = target as com.facebook.imagepipeline.core.DiskCachesStoreFactory
                DiskCachesStoreFactory.a(factory)
            }
            2 -> {
                val activity = target as ErrorActivity
                // When the intent has no MAIN extra, this is true.
                val isMain = activity.intent.getBooleanExtra("MAIN", true)
                isMain
            }
            else -> {
                val mainActivity = target as MainActivity
                // The result is Unit, so callers of this kind get no value.
                mainActivity.todayCouponProgressSignals.activeSignal.value = null
                Unit
            }
        }
    }
}
