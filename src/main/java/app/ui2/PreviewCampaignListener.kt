@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import com.garlatec.android.R
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

// Notification icon in a box, with a small dot drawn over it when the flag is set
class PreviewCampaignListener(
    @JvmField val hasNotificationPermission: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // All work is skipped, and only composer.skipToGroupEnd() is called, when the low two bits of changed
        // equal 2 and composer.skipping returns true.
        if ((changed and 3) != 2 || !composer.skipping) {
            val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            val modifier = composer.materialize(modifierCompanion)
            val nodeConstructor = ComposeUiNode.Constructor
            // A null composer.applier never reaches node creation: androidx.compose.runtime.invalidApplier() runs, then a
            // NullPointerException is thrown.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on the t() path, or when F() differs from the hash captured
            // above.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            // Throws ClassCastException unless iconTint resolves to a Function0 that returns a
            // Color.
            val tint = (composer.consume(LocalColors.iconTint) as Function0<*>).invoke() as Color
            androidx.compose.material3.Icon(
                androidx.compose.ui.res.painterResource(R.drawable.icon_navigation_notification, 0, composer),
                null,
                null,
                tint,
                composer,
                48,
                4
            )
            // Paired with composer.endReplaceGroup() below; both run whether or not the dot is drawn.
            composer.startReplaceGroup(1483965214)
            if (hasNotificationPermission) {
                val dotAlignment = Alignment.TopEnd
                val dotModifier = androidx.compose.foundation.layout.OffsetKt.b(
                        with(androidx.compose.foundation.layout.BoxScopeInstance) { modifierCompanion.align(dotAlignment) },
                        0,
                        1
                    ).size(Dp(4))
                androidx.compose.foundation.layout.Box(dotModifier.background(androidx.compose.ui.graphics.Color(AppColors.badgeDot), androidx.compose.foundation.shape.CircleShape), composer, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
