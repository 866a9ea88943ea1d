/*
 * Fills a lazy column with one composable block that shows the today empty view, centred in a
 * full-width box 160 dp below the top. The block passed to f either skips its group or emits the
 * box layout node by hand. It resolves the measure policy, key hash, locals and modifier, opens a
 * reusable node and writes them in. It then composes the empty view as the child and closes the
 * node. onScrollToTop is only passed through to the empty view.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.bindings

import app.ui.badge.TodayEmptyViewKt
import io.sentry.compose.SentryModifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag

class LazyListContentBuilder(
    private val onScrollToTop: () -> Unit
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        androidx.compose.foundation.lazy.LazyListScope.f(
            lazyColumn,
            null,
            null,
            androidx.compose.runtime.internal.ComposableLambdaImpl(-403581394, true, { _: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int ->
                if ((changed and 17) == 16 && composer.skipping) {
                    // Taken only when changed and 17 equals 16 and the composer is skipping; for
                    // example changed 16 skips, while changed 17 or 0 composes the box.
                    composer.skipToGroupEnd()
                } else {
                    // The sentry tag comes first, then full width and a 160 dp top padding, so the
                    // empty view sits below that gap.
                    val boxModifier = Modifier.sentryTag("<anonymous>").then(
                        Modifier.fillMaxWidth(1.0f).padding(top = Dp(160f))
                    )
                    // Box layout node holding the empty view
                    val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // Hash, locals and the materialized modifier are read before composer.startReusableNode(),
                    // then written into the node in this order: policy, locals, key hash,
                    // modifier.
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // A missing applier ends here through invalidApplier() before any node is
                    // opened.
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On the first composition a new node is built from ComposeUiNode.Constructor;
                    // on later passes the existing node is reused and only the setters below
                    // update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on the composer.inserting pass or when the stored
                    // value differs, so an unchanged hash is not rewritten.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash); composer.apply(compoundKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // Emitted between composer.startReusableNode() and composer.endNode(), so the empty view is placed
                    // inside this box.
                    TodayEmptyViewKt.todayEmptyView(0, Modifier.sentryTag("<anonymous>"), onScrollToTop, composer)
                    // Closes the box opened by composer.startReusableNode(); every start needs
                    // this matching end.
                    composer.endNode()
                }
            }),
            3
        )
    }
}
