/*
 * Renders one lazy list item backed by a ProxyState. It collects the loading flag and the item
 * list with the lifecycle, then emits a column layout node by hand. The column holds either the
 * placeholder plus a loading indicator, or one movable group per proxied item. The node is opened
 * with startReusableNode and closed with endNode around all child content. Each branch has its own
 * replace group key, so switching between loading and loaded replaces the children instead of
 * patching them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.component.screen

import com.meltatec.feature.ably.viewmodel.state.ProxyState
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import placeholder.ProxyPlaceholder
import app.compose.LoadingIndicator
import viewitem.ViewItem
import viewmodel.ComponentType
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Lazy list item that shows the loading content while the proxy is loading and the
 * proxied items in a column otherwise.
 */
class ComponentItemContent(
    val state: ViewItem<ComponentType, *>,
    val itemContent: androidx.compose.runtime.internal.ComposableLambdaImpl,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when bit 0x10 is set, the 0x1 bit is clear and the composer allows skipping;
        // for example changed = 16 skips, while 17 or 0 recompose.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val proxyState = state.data as ProxyState
            // Both flows are read as lifecycle-aware state, so a new value recomposes this item
            // and collection pauses while the lifecycle is below started.
            val isLoading = proxyState.loading.isLoading.collectAsStateWithLifecycle()
            val items = proxyState.items.collectAsStateWithLifecycle()
            Modifier.sentryTag("<anonymous>")
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(Modifier)
            val constructor = ComposeUiNode.Constructor
            // Creating a node needs an applier; without one the code reports it and throws before
            // touching the node.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on first insertion or when it differs from
            // the remembered one, which avoids a node update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            if (isLoading.value as Boolean) {
                composer.startReplaceGroup(524748109)
                ProxyPlaceholder.show(proxyState.placeholder, Modifier.sentryTag("<anonymous>"), composer, 0)
                LoadingIndicator.show(0, 1, Modifier.sentryTag("<anonymous>"), composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(524951562)
                for (viewItem in items.value as List<ViewItem<*, *>>) {
                    // Keying each group by the item's key lets an item keep its composition state
                    // when the list is reordered.
                    composer.startMovableGroup(-121184135, viewItem.key)
                    itemContent.invoke(viewItem, composer, 8)
                    composer.endMovableGroup()
                }
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
    }
}
