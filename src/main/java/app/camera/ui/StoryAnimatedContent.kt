/*
 * Builds the story viewer's overlay when called inside an animated-visibility scope. It emits one
 * box layout node by hand, in a fixed order: start the node, set its measure policy, composition
 * locals, key hash and modifier, emit the children, then close the node. The children are a close
 * control at the top centre, a side action bar at the top end and an upload button at the bottom
 * centre. Constructor values go straight to these children. The only values worked out here are
 * two flags taken from the stories list.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.camera.ui

import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import app.story.ui.CloseDialog
import app.story.ui.SideActionBar
import app.story.ui.UploadStoryButton
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import java.util.WeakHashMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/**
 * Holds every callback and flag the overlay needs. Each invoke reads only these values, the scope
 * and the composer it is given.
 */
class StoryAnimatedContent(
    val onBack: () -> Unit,
    val isRefreshing: Boolean,
    val stories: List<StickerContent>,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val onReply: () -> Unit,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val showProgress: Boolean,
    val showControls: Boolean,
    val onLike: () -> Unit,
    val onShare: () -> Unit,
    val isMuted: Boolean,
    val isPaused: Boolean,
    val onProfileClick: () -> Unit,
    val mediaUri: Uri?
) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, i: Int) {
        val companion = Modifier.Companion.b
        val modifier = SizeKt.d(companion, 1.0f)
        // Children with no alignment of their own sit at the top start. The false argument means
        // the box does not pass its minimum constraints on to its children.
        val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        // Emit the box layout node
        val constructor = ComposeUiNode.Constructor
        // Stops composition with an error when no applier is attached, because the node below
        // could not be inserted.
        if (composer.applier == null) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node is created. On recomposition the node already in this
        // slot is reused and only updated.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied again when composer.inserting is true or when composer.rememberedValue() no longer
        // matches the hash read earlier.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            // Storing the hash lets later recompositions skip reapplying it until the hash
            // changes.
            composer.updateRememberedValue(compoundKeyHash); composer.apply(compoundKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val boxScope = BoxScopeInstance.a
        // The children are emitted in this order, after the measure policy, local map and modifier
        // are applied and before composer.endNode().
        CloseDialog.Content(0, SizeKt.f(boxScope.align(companion, Alignment.TopCenter), 1.0f), onBack, composer)
        // For example, with stories of [Single] and isRefreshing false, canAddUnique is true and
        // canAddSingle is false. With an empty list, both flags are true unless a refresh is
        // running.
        val canAddUnique = !isRefreshing && stories.none { it is StickerContent.Unique }
        val canAddSingle = stories.none { it is StickerContent.Single }
        val topEnd = boxScope.align(companion, Alignment.TopEnd)
        val v: WeakHashMap<View, androidx.compose.foundation.layout.WindowInsetsHolder> = androidx.compose.foundation.layout.WindowInsetsHolder.v
        val controlsModifier = PaddingKt.j(androidx.compose.foundation.layout.WindowInsetsPaddingKt.a(topEnd, androidx.compose.foundation.layout.WindowInsetsHolder.a_2.c(composer).f), 0.0f, 48.0f, 0.0f, 0.0f, 13)
        SideActionBar.Content(onPrevious, onNext, onReply, canAddUnique, canAddSingle, controlsModifier, showHeader, showFooter, showProgress, showControls, onLike, composer, 0)
        val footerModifier = SizeKt.f(boxScope.align(companion, Alignment.BottomCenter), 1.0f)
        UploadStoryButton.Content(onShare, isMuted, isPaused, footerModifier, onProfileClick, mediaUri, composer, 3072)
        // Closes the node started by startReusableNode, so the three children emitted above become
        // its children. The start and end calls must stay paired.
        composer.endNode()
    }
}
