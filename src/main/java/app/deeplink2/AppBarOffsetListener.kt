package app.deeplink2

import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwards every AppBarLayout offset, unchanged, to the producer scope.
 */
class AppBarOffsetListener(
    val sheetRef: ProducerScope<Int>,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        sheetRef.trySend(offset)
    }
}
