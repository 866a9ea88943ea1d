/*
 * Composes the body of a description card: a 140 dp wide column with cardImage at full width and
 * 168 dp tall, then a 44 dp row holding the description text followed by the description image.
 * Each layout node is set up by hand in one fixed order: measure policy, composition locals, key
 * hash, then materialized modifier. Every started node is closed by an endNode at the end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.flipcard.ui

import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import io.sentry.compose.SentryModifier.sentryTag

class DescriptionCardContent2(
    val descriptionCard: DescriptionCard,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer can skip, the whole column is
        // left as already composed.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val columnTag = Modifier.sentryTag("DescriptionCard")
            val companion = Modifier
            val columnModifier = columnTag.then(companion.width(Dp(140f)))
            val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A missing applier stops composition through invalidApplier before any node is
            // created.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a new node comes from ComposeUiNode.Constructor; otherwise the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only on first insert or when it differs from the remembered
            // copy, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

            val card = descriptionCard
            val cardImage = card.cardImage
            // cardImage is passed on with a modifier that fills the column width at a height of
            // 168 dp.
            val cardImageSize = companion.fillMaxWidth(1.0f).height(Dp(168f))
            nc.d_2.a(
                cardImage,
                Modifier.sentryTag("DescriptionCard").then(cardImageSize),
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                12582960,
                0,
                8060,
            )

            // The row spans the column width, is 44 dp high and starts its content 12 dp in. It
            // reuses the node factory and setters taken for the column.
            val rowLayout = companion.fillMaxWidth(1.0f).height(Dp(44f)).padding(start = Dp(12f))
            val rowModifier = Modifier.sentryTag("DescriptionCard").then(rowLayout)
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            // Same rule as for the column: the row's hash is written only when inserting or when
            // it changed.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

            // The description text passes through two conversions before it goes to TextKt.c
            // together with the color read just below.
            val descriptionText = mc.a_2.b(ad.i_2.d(card.description.text))
            val textModifier = Modifier.sentryTag("DescriptionCard")
            val textColor = mb.d0_2.a(composer).y
            TextKt.c(
                descriptionText,
                textModifier,
                textColor,
                0L,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                mb.k0_2.v,
                composer,
                0,
                0,
                131066,
            )

            val url = card.description.image.url
            // The description image's box comes straight from its width and height in dp, so a
            // width of 24 gives a box 24 dp wide. It sits after the text inside the row.
            val descriptionImageSize = companion.width(Dp(card.description.image.width.toFloat())).height(Dp(card.description.image.height.toFloat()))
            nc.d_2.a(
                url,
                Modifier.sentryTag("DescriptionCard").then(descriptionImageSize),
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                12582912,
                0,
                8060,
            )
            // The first endNode closes the row and the second closes the column, matching the two
            // startReusableNode calls; without either, a node would stay open.
            composer.endNode()
            composer.endNode()
        }
    }
}
