/*
 * Keeps a single shared item body that draws only a 16dp vertical gap.
 */
package app.goods.option

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyList 아이템용 Composable 람다를 보관하는 object.
 */
private object OptionListComposables {
    /**
     * Because it is an object val, it is created once, and every access returns the same lambda
     * instance.
     */
    val optionItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(16.dp),
        )
    }
}
