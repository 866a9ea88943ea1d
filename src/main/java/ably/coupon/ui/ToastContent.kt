/*
 * Renders toast content as a rounded, translucent black row that holds a ticket icon and a message
 * stating how many tickets were earned. The count comes from the ticket in the height input
 * sheet's UI state, read each time this content is composed. The row node is emitted directly, and
 * the icon and text are added between starting and ending that node. There is no skip check, so
 * every invocation runs the full body.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ably.coupon.ui

import com.garlatec.android.R
import io.sentry.compose.SentryModifier
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.runtime.Updater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import io.sentry.compose.SentryModifier.sentryTag

/**
 * This is used as content inside an AnimatedVisibility scope, and the scope parameter itself is
 * never read.
 */
public class ToastContent(public val state: HeightInputSheet) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
  public override fun invoke(
    scope: androidx.compose.animation.AnimatedVisibilityScope,
    composer: Composer,
    changed: Int,
  ) {
    val arrangement = Arrangement.spacedBy(Dp(10f))
    val shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.a()
    val modifierCompanion = Modifier
    // Clipping before the background keeps the black fill inside the rounded shape. The padding
    // applied afterwards insets the icon and text by 20dp horizontally and 14dp vertically within
    // that fill.
    val background = modifierCompanion.clip(shape).background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.6f), androidx.compose.ui.graphics.RectangleShape).padding(horizontal = Dp(20f), vertical = Dp(14f))
    val modifier = Modifier.sentryTag("CustomToast").then(background)
    // The children are placed 10dp apart and centred vertically, so the 24dp icon and the single
    // line of text line up.
    val measurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, Alignment.CenterVertically, composer, 54)
    val compositeKeyHash: Int = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap
    val materialized = composer.materialize(modifier)
    val constructor = ComposeUiNode.Constructor
    if (composer.applier == null) {
      androidx.compose.runtime.invalidApplier()
    }
    // On recomposition the existing row node is reused, and a node is created only when the
    // composer is inserting.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is remembered, so SetCompositeKeyHash is applied only on first insertion or
    // when the stored hash differs.
    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
      composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
    // The icon is 24dp square and has no content description.
    androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(R.drawable.icon_explore_mission_ticket, 0, composer), null, Modifier.sentryTag("CustomToast").then(modifierCompanion.size(Dp(24f))), null, null, 0.0f, null, composer, 432, 120)
    val ticket = state.uiState.ticket
    // Toast text: prefix, number of tickets, suffix
    val message = ("교환권 " + (if (ticket != null) ticket.count else 0) + "장 획득!")
    val style = AppTypography.body
    // The text colour is the theme's inverse content colour, read through the composer, so it
    // follows the active theme.
    val color = AppTheme.colors(composer).contentInverse
    androidx.compose.material3.Text(message, Modifier.sentryTag("CustomToast"), color, 0L, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
    // The icon and text are emitted between composer.startReusableNode() and this call, so new content must go
    // above it.
    composer.endNode()
  }
}
