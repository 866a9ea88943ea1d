@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.goods.option

import app.textfield2.TextFieldComposables
import app.ui2.AppTheme
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import io.sentry.compose.SentryModifier.sentryTag

object TextOptionComponent {

    /**
     * Shows a column with a title above a full-width text field. The field reads its text through
     * getOptionText and reports edits to onChangeText.
     */
    @JvmStatic
    fun show(
        title: String,
        placeHolder: String,
        getOptionText: () -> String,
        onChangeText: (String) -> Unit,
        modifier: Modifier?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer!!.startRestartGroup(858617588)
        // Each parameter takes one of two values, chosen by the composer check: title 4 or 2,
        // placeHolder 32 or 16, getOptionText 256 or 128, onChangeText 2048 or 1024.
        var dirty = (if (composerImpl.changed(title)) 4 else 2) or changed or
            (if (composerImpl.changed(placeHolder)) 32 else 16) or
            (if (composerImpl.changedInstance(getOptionText)) 256 else 128) or
            (if (composerImpl.changedInstance(onChangeText)) 2048 else 1024)
        // Bit 0x10 of defaults means no modifier was given. The modifier then falls back to the
        // companion value below.
        val modifierDefault = defaults and 0x10
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composerImpl.changed(modifier)) 16384 else 8192
        }
        // Skipping needs bits 1, 4, 7, 10 and 13 set and bit 0 clear. That is the lower value of
        // every pair above, since 0x2493 masked gives 0x2492.
        if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val companion = Modifier
            if (modifierDefault != 0) {
                currentModifier = companion
            }
            val focusManager = composerImpl.consume(androidx.compose.ui.platform.LocalFocusManager) as androidx.compose.ui.focus.FocusManager
            val verticalArrangement = Arrangement.spacedBy(Dp(10))
            val fillWidth = currentModifier.fillMaxWidth(1.0f)
            val columnModifier = Modifier.sentryTag("TextOptionComponent").then(fillWidth)
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, Alignment.Start, composerImpl, 6)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Column holding the title and the text field
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            val typography = AppTheme.typography
            val body1 = typography.body1
            val titleColor = AppTheme.getSemanticColor(composerImpl).textColor
            // Only title's bits (dirty and 0xe) go to the title text call.
            androidx.compose.material3.Text(
                title, Modifier.sentryTag("TextOptionComponent"), titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                body1, composerImpl, dirty and 0xe, 0, 65530,
            )
            val fieldStyle = typography.fieldStyle
            val shape = androidx.compose.foundation.shape.RoundedCornerShape(Dp(3))
            val keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(0, 7, 119)
            // Keyboard action remembered per focus manager
            composerImpl.startReplaceGroup(5004770)
            val focusChanged = composerImpl.changedInstance(focusManager)
            var cached = composerImpl.rememberedValue()
            if (focusChanged || cached === Composer.Empty) {
                cached = FocusKeyboardAction(focusManager)
                composerImpl.updateRememberedValue(cached)
            }
            val keyboardAction = cached as Function1<*, *>
            composerImpl.endReplaceGroup()
            val keyboardActions = androidx.compose.foundation.text.KeyboardActions(
                keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction,
            )
            val fieldModifier = companion.fillMaxWidth(1.0f)
            TextFieldComposables.TextField(
                getOptionText, placeHolder, onChangeText,
                Modifier.sentryTag("TextOptionComponent").then(fieldModifier),
                Modifier.sentryTag("TextOptionComponent"), Modifier.sentryTag("TextOptionComponent"),
                fieldStyle, 0L, false, false, 1, 0, shape, keyboardActions, keyboardOptions, null, null, null,
                composerImpl,
                ((dirty shr 6) and 0xe) or 0xc00 or (dirty and 0x70) or ((dirty shr 3) and 0x380),
                1572864, 6, 14876528,
            )
            composerImpl.endNode()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart keeps the original defaults mask, so a defaulted modifier is resolved
            // again when it reruns.
            scope.updateScope(TextOptionComponentRestart()
                title, placeHolder, getOptionText, onChangeText, currentModifier, changed, defaults,
            )
        }
    }
}
