/*
 * Emits one lazy list item, and the path depends on whether the item has an onVisible callback.
 * With a callback, the item content goes inside a box layout node whose modifier adds
 * trackVisibility. That modifier is fed the item key, a value from RetainedHolderProvider, and the
 * callback wrapped as a SuspendFunctionAdapter that is kept across recompositions. Without a
 * callback, the content is composed directly with no extra node. The two branches use different
 * replace group keys, so gaining or losing the callback replaces the item's composition rather
 * than reusing it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.component.screen

import app.compose.state.RetainedHolderProvider
import app.compose.state.VisibilityModifierKt
import io.sentry.compose.SentryModifier
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import viewitem.ViewItem
import viewmodel.ComponentType
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Lazy list item; an item with a visibility callback is wrapped in a box that reports it.
 */
class OptionalItemContent(
    val item: ViewItem<ComponentType, *>,
    val itemContent: androidx.compose.runtime.internal.ComposableLambdaImpl,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
        // Skips only for bit 0x10 set, bit 0x1 clear and a skipping composer; changed = 16 skips,
        // while 17 or 0 recompose.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewItem = item
            val disposable = viewItem.onVisible
            if (disposable != null) {
                composer.startReplaceGroup(-1582293021)
                val baseModifier = Modifier.sentryTag("<anonymous>")
                val itemKey = viewItem.key
                val bid = RetainedHolderProvider.provide(composer)
                composer.startReplaceGroup(5004770)
                // The adapter is rebuilt only when generatedComponent(disposable) returns true or nothing is stored
                // yet. Otherwise the stored adapter is reused across recompositions.
                val enabled = composer.changed(disposable)
                var remembered: Any? = composer.rememberedValue()
                if (enabled || remembered == Composer.Empty) {
                    // The adapter's receiver is the onVisible callback; its invoke calls that
                    // callback and returns Unit, so the callback can be passed where a suspend
                    // function is taken.
                    val adapter = SuspendFunctionAdapter(
                        1,
                        disposable,
                        Intrinsics.Kotlin::class.java,
                        "suspendConversion0",
                        "invoke\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0,
                    )
                    composer.updateRememberedValue(adapter)
                    remembered = adapter
                }
                val content = remembered as Function1<*, *>
                composer.endReplaceGroup()
                val composed = baseModifier.then(
                    VisibilityModifierKt.trackVisibility(Modifier, itemKey, bid, content),
                )
                // TopStart alignment with propagateMinConstraints false, so the box's minimum size
                // is not forced onto the child.
                val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(composed)
                val constructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                // The box node opened here is closed by endNode after itemContent, which makes the
                // item content the box's child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on first insertion or when it differs from the
                // remembered value.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                // itemContent gets 8 as its changed flags in both branches.
                itemContent.invoke(viewItem, composer, 8)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1581926012)
                itemContent.invoke(viewItem, composer, 8)
                composer.endReplaceGroup()
            }
        }
    }
}
