/*
 * Wraps ComponentListLayout as a composable content lambda that takes a Modifier. The captured
 * item and error suppliers, click callback, skeleton type, lazy list state, padding and header go
 * through unchanged. The caller's modifier is chained after the one SentryModifier.a builds. Only
 * the Modifier's change state decides whether the layout recomposes or the group is skipped.
 */
package app.component.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import viewitem.ViewItem
import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType
import io.sentry.compose.SentryModifier
import kotlin.Unit
import app.channel2.LoadState
import app.assembly.BannerType

class ListLayoutContent(
    private val items: () -> List<ViewItem<BannerType, *>>,
    private val errorProvider: () -> LoadState<*>,
    private val onItemClick: (IntSize) -> Unit,
    private val skeletonType: SkeletonColumnType,
    private val store: LazyListState,
    private val listState: androidx.compose.foundation.layout.PaddingValues,
    private val header: androidx.compose.runtime.internal.ComposableLambdaImpl,
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(
        contentModifier: Modifier,
        composer: Composer,
        flags: Int,
    ) {
        val currentMods =
            if ((flags and 0x06) == 0) {
                // Clear 0x6 bits mean the modifier's change state is unknown, so the composer
                // compares it and records 0x4 (changed) or 0x2 (same).
                flags or if (composer.changed(contentModifier)) 0x04 else 0x02
            } else {
                flags
            }

        if ((currentMods and 0x13) != 0x12 || !composer.skipping) {
            ComponentListLayout(
                items = items,
                errorProvider = errorProvider,
                onItemClick = onItemClick,
                modifier =
                    SentryModifier
                        .a("RefreshableComponentListLayout")
                        .then(contentModifier),
                skeletonType = skeletonType,
                store = store,
                listState = listState,
                header = header,
                composer = composer,
                changed = (currentMods shl 9) and 0x1c00,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
