/*
 * Builds a camera overlay by writing Compose layout nodes straight to the Composer.
 * drawRecognitionOverlay emits a column holding a top bar with a close icon, the recognition
 * guide, and a bottom bar with a round shot button, and it hands three of its own change slots to
 * drawRecognitionGuide. The guide centers an outlined frame between background bands. A
 * PhotoRectListener on the frame reports its bounds through setPhotoRect and stores its height in
 * remembered state, which sizes the bands beside it. Both functions skip work when every parameter
 * slot reports unchanged, and both register a restarter so their group can rerun alone.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.camera.preview

import androidx.compose.foundation.layout.LayoutWeightElement
import com.garlatec.android.R
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.border
import app.ui.suspendClickable

/**
 * Holds no state of its own; everything kept across passes lives in the Composer's slot table
 * through rememberedValue and updateRememberedValue.
 */
object RecognitionOverlayLayout {

    /**
     * Emits the guide column: a weighted top band, a row with the frame between two weighted side
     * bands, a fixed message text and a weighted bottom band. backgroundColor fills every band and
     * the frame backdrop, and label, when not null, is drawn centered inside the frame. changed
     * carries one three-bit slot per parameter, in declaration order, starting at bit 1.
     */
    @JvmStatic
    fun drawRecognitionGuide(
        label: String?,
        width: Float,
        setPhotoRect: (androidx.compose.ui.geometry.Rect) -> Unit,
        backgroundColor: Long,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        // Every path, skipped or not, must reach endRestartGroup below so the groups stay
        // balanced.
        val composerImpl = composer.startRestartGroup(462172420)
        var dirty: Int
        // Slot one (mask 6) is zero when the caller has not settled whether label changed, so the
        // composer compares it: 4 marks different and 2 marks same. Later slots repeat this three
        // bits higher: width 32/16, setPhotoRect 256/128, backgroundColor 2048/1024, modifier
        // 16384/8192.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(label)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(width)) 32 else 16)
        }
        // setPhotoRect is compared by instance, so a new lambda object counts as a change even if
        // it does the same thing.
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(setPhotoRect)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(backgroundColor)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
        }
        // Skips only if the lowest bit is clear and each of the five slots has its same bit set.
        // For example, all unchanged gives 2+16+128+1024+8192 = 9362, but a new width gives 32
        // instead of 16, so the masked value is 9346 and the body reruns.
        if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The state starts at 0 and is created only on first composition, when rememberedValue
            // returns Composer.Empty; later passes reuse the same object.
            composerImpl.startReplaceGroup(1849434622)
            var cachedContainerHeight = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (cachedContainerHeight === empty) {
                cachedContainerHeight = androidx.compose.runtime.mutableIntStateOf(0)
                composerImpl.updateRememberedValue(cachedContainerHeight)
            }
            val containerHeight = cachedContainerHeight as MutableIntState
            composerImpl.endReplaceGroup()
            // The listener is built once and never rebuilt, which holds because the
            // containerHeight state it captures is itself remembered and never replaced.
            composerImpl.startReplaceGroup(5004770)
            var cachedHeightListener = composerImpl.rememberedValue()
            if (cachedHeightListener === empty) {
                cachedHeightListener = ContainerHeightListener(containerHeight)
                composerImpl.updateRememberedValue(cachedHeightListener)
            }
            val containerHeightListener = cachedHeightListener as Function1<*, *>
            composerImpl.endReplaceGroup()
            val measuredModifier = androidx.compose.ui.layout.LayoutKt.a(modifier, containerHeightListener)
            val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composerImpl, 48)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = composerImpl.materialize(measuredModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composerImpl.i()
            // On first composition the node is created with ComposeUiNode.Constructor, and later
            // passes reuse it. The Updater calls push policy, locals, key hash and modifier into
            // it, and the node stays open until its matching endNode, so everything emitted in
            // between becomes its child.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered and applied only when inserting or when it differs from
            // the stored one, so an unchanged node is not rewritten on each pass.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
            // guideHeight receives the frame's height from PhotoRectListener. Because it starts at
            // 0, the side bands get zero height on the first pass, until the frame is laid out and
            // the state write makes this group recompose.
            composerImpl.startReplaceGroup(1849434622)
            var cachedGuideHeight = composerImpl.rememberedValue()
            if (cachedGuideHeight === empty) {
                cachedGuideHeight = androidx.compose.runtime.mutableIntStateOf(0)
                composerImpl.updateRememberedValue(cachedGuideHeight)
            }
            val guideHeight = cachedGuideHeight as MutableIntState
            composerImpl.endReplaceGroup()
            // This is the empty Modifier companion; every child chain below starts from it, and
            // only the column itself uses the caller's modifier.
            val emptyModifier = Modifier
            val topFill = emptyModifier.fillMaxWidth(1.0f)
            if (!(1.0f > 0.0f)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true makes this band and the bottom band split the column's
            // leftover height evenly, because the row and message between them carry no weight;
            // for example, 600 px left over gives each band 300 px.
            val topSpacer = topFill.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            val rectangleShape = androidx.compose.ui.graphics.RectangleShape
            // The bands paint backgroundColor with RectangleShape, while the frame uses the same
            // color with rounded corners.
            androidx.compose.foundation.layout.Box(topSpacer.background(androidx.compose.ui.graphics.Color(backgroundColor), rectangleShape), composerImpl, 0)
            val centerVertically = Alignment.CenterVertically
            // The row places the left band, the frame and the right band side by side, centered
            // vertically; it has no weight, so its height comes from its tallest child.
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = composerImpl.materialize(emptyModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
            if (!(1.0f > 0.0f)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 on both side bands splits the row's width left over after the frame equally
            // between them, which keeps the frame horizontally centered.
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val localDensity = androidx.compose.ui.platform.LocalDensity
            // The height is derived from guideHeight through the current density's w, so the band
            // follows the frame's last reported height, and reading the state here ties this group
            // to its changes.
            androidx.compose.foundation.layout.Box(element.height(Dp((composerImpl.consume(localDensity) as androidx.compose.ui.unit.Density).w(guideHeight.intValue))).background(androidx.compose.ui.graphics.Color(backgroundColor), rectangleShape),
                    composerImpl, 0)
            val density = composerImpl.consume(localDensity) as androidx.compose.ui.unit.Density
            // Only the fourth argument to SizeKt.q is a number, and the other three are NaN. It is
            // derived from containerHeight through density.w, less 34 and less density.o of
            // TextUnitKt.b(50), so each change to containerHeight recomputes it on the next pass.
            val frameModifier = androidx.compose.foundation.layout.AspectRatioKt.a(androidx.compose.foundation.layout.SizeKt.q(emptyModifier,
                    Float.NaN, Float.NaN, Float.NaN, density.w(containerHeight.intValue) - 34 - density.o(TextUnitKt.b(50))),
                    width, false)
            composerImpl.startReplaceGroup(-1633490746)
            // Slot three, masked with 0x380, equals 256 only when setPhotoRect was reported
            // different; the listener is rebuilt then and otherwise reused. guideHeight needs no
            // check because it is remembered and never replaced.
            val listenerChanged = (dirty and 0x380) == 256
            var cachedRectListener = composerImpl.rememberedValue()
            if (listenerChanged || cachedRectListener === empty) {
                cachedRectListener = PhotoRectListener(setPhotoRect, guideHeight)
                composerImpl.updateRememberedValue(cachedRectListener)
            }
            val photoRectListener = cachedRectListener as Function1<*, *>
            composerImpl.endReplaceGroup()
            // One listener writes both setPhotoRect and guideHeight, so the reported rect and the
            // side-band height come from the same layout callback.
            val positionedFrame = androidx.compose.ui.layout.LayoutKt.a(frameModifier, photoRectListener)
            // One 8 dp radius is shared by the frame background, its 2 dp white border and the
            // label backdrop, keeping their corners aligned.
            val cornerRadius = 8f
            val cornerShape = androidx.compose.foundation.shape.RoundedCornerShape(Dp(cornerRadius))
            val frameBackground = positionedFrame.background(androidx.compose.ui.graphics.Color(backgroundColor), cornerShape)
            val white = androidx.compose.ui.graphics.Color.White
            val framedModifier = frameBackground.border(Dp(2f), androidx.compose.ui.graphics.Color(white), androidx.compose.foundation.shape.RoundedCornerShape(Dp(cornerRadius)))
            // The frame box aligns children top-start, but its only child, the label, overrides
            // this with its own center alignment.
            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxModifier = composerImpl.materialize(framedModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                composerImpl.updateRememberedValue(boxKeyHash); composerImpl.apply(boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)
            // The label Text sits in its own replace group, so its appearing or disappearing as
            // label turns null or back is bounded by that group.
            composerImpl.startReplaceGroup(-965994724)
            if (label != null) {
                val labelFontSize = TextUnitKt.b(14)
                val center = Alignment.Center
                // The label is white on 0.8-alpha black with the shared rounded corners, padded 16
                // dp sideways and 12 dp vertically, and centered in the frame through
                // BoxScopeInstance.align.
                androidx.compose.material3.Text(label,
                        with(androidx.compose.foundation.layout.BoxScopeInstance) { emptyModifier.align(center) }.background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.8f), androidx.compose.foundation.shape.RoundedCornerShape(Dp(cornerRadius))).padding(horizontal = Dp(16f), vertical = Dp(12f)), white, labelFontSize, 0L, null,
                        androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0, null, composerImpl, 3456, 0, 130544)
            }
            composerImpl.endReplaceGroup()
            // This closes the frame box; the next two endNode calls close the row and then the
            // column, matching the three node starts in reverse order.
            composerImpl.endNode()
            if (!(1.0f > 0.0f)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The right band mirrors the left, with weight 1 and the same guideHeight-derived
            // height, so both bands stay equal around the frame.
            androidx.compose.foundation.layout.Box(LayoutWeightElement(1.0f.coerceAtMost(
                    Float.MAX_VALUE), true).height(Dp((composerImpl.consume(localDensity) as androidx.compose.ui.unit.Density).w(guideHeight.intValue))).background(androidx.compose.ui.graphics.Color(backgroundColor), rectangleShape), composerImpl, 0)
            composerImpl.endNode()
            val messageFontSize = TextUnitKt.b(14)
            // A fixed message sits under the row, full width on backgroundColor in white, with 16
            // dp of padding above and 18 dp below.
            androidx.compose.material3.Text("\uc5b4\ub450\uc6b4 \ubc30\uacbd\uc5d0\uc11c \ube5b \ubc18\uc0ac\uc5d0 \uc8fc\uc758\ud558\uace0\n\uc601\uc5ed\uc5d0 \ub9de\ucdb0 \uc790\ub3d9 \ucd2c\uc601\uc774 \uc548 \ub418\uba74 \uc9c1\uc811 \ucd2c\uc601\ud574\uc8fc\uc138\uc694",
                    emptyModifier.fillMaxWidth(1.0f).background(androidx.compose.ui.graphics.Color(backgroundColor), rectangleShape).padding(top = Dp(16f), bottom = Dp(18f)), white, messageFontSize, 0L, null,
                    androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0, null, composerImpl, 3462, 0, 130544)
            val bottomFill = emptyModifier.fillMaxWidth(1.0f)
            if (!(1.0f > 0.0f)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // With weight equal to the top band's, this band keeps the row and message vertically
            // centered in the column.
            androidx.compose.foundation.layout.Box(bottomFill.then(LayoutWeightElement(1.0f.coerceAtMost(
                    Float.MAX_VALUE), true)).background(androidx.compose.ui.graphics.Color(backgroundColor), rectangleShape), composerImpl, 0)
            composerImpl.endNode()
        }
        // Lets the runtime recompose this group on its own.
        val restartScope = composerImpl.endRestartGroup()
        // A null scope means nothing is recorded for restarting; otherwise the restarter is built
        // with the original changed value, not dirty.
        if (restartScope != null) {
            restartScope.updateScope(RecognitionGuideRestarter(label, width, setPhotoRect, backgroundColor, modifier, changed))
        }
    }

    /**
     * Emits the full overlay column: a top bar with a gradient and a close icon, the guide taking
     * the leftover height, a bottom bar with the shot button, and a gradient strip under it.
     * Unlike the guide, it always asks the composer about all five callback and value parameters,
     * ORing the results into changed, and modifier gets no comparison of its own.
     */
    @JvmStatic
    fun drawRecognitionOverlay(
        label: String?,
        width: Float,
        setPhotoRect: (androidx.compose.ui.geometry.Rect) -> Unit,
        onClickClose: () -> Unit,
        onClickShot: () -> Unit,
        modifier: Modifier?,
        composer: Composer?,
        changed: Int,
    ) {
        // composer must not be null, or the !! throws.
        val composerImpl = composer!!.startRestartGroup(-1060837793)
        val dirty = changed or (if (composerImpl.changed(label)) 4 else 2) or (if (composerImpl.changed(width)) 32 else 16) or
                (if (composerImpl.changedInstance(setPhotoRect)) 256 else 128) or (if (composerImpl.changedInstance(onClickClose)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onClickShot)) 16384 else 8192)
        // The mask adds bit 16, the same bit of a sixth slot, to the guide's pattern. None of the
        // five checks sets that bit, so skipping needs the caller's changed to carry 65536
        // alongside 2+16+128+1024+8192, giving 74898.
        if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composerImpl, 48)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            // The caller's modifier is applied only to this outer column.
            val columnModifier = composerImpl.materialize(modifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
            // The 0.12-alpha black is remembered once. lightScrim is its value as a Long and
            // serves as the guide background, the guide's 16 dp border, the bottom bar and one end
            // of both gradients.
            composerImpl.startReplaceGroup(1849434622)
            var cachedScrim = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (cachedScrim === empty) {
                val scrimColor = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.12f)
                cachedScrim = Color(scrimColor)
                composerImpl.updateRememberedValue(cachedScrim)
            }
            val lightScrim = (cachedScrim as Color).a
            composerImpl.endReplaceGroup()
            val emptyModifier = Modifier
            val topFill = emptyModifier.fillMaxWidth(1.0f)
            val black = androidx.compose.ui.graphics.Color.Black
            val darkScrim = androidx.compose.ui.graphics.Color(black).copy(alpha = 0.34f)
            // The top bar's brush gets 0.34-alpha black first and lightScrim second; the bottom
            // strip lists the same two colors in the opposite order.
            val topBar = androidx.compose.foundation.BackgroundKt.a(topFill,
                    androidx.compose.ui.graphics.Brush.Companion.b(listOf(Color(darkScrim), Color(lightScrim))))
            val systemBars = WindowInsetsHolder.a_2.c(composerImpl).g
            val localDensity = androidx.compose.ui.platform.LocalDensity
            val density = composerImpl.consume(localDensity) as androidx.compose.ui.unit.Density
            // The top padding is taken from systemBars.d(density) through density.w and is read
            // again on every pass of this group.
            val topBarModifier = topBar.padding(top = Dp(density.w(systemBars.d(density))))
            val topStart = Alignment.TopStart
            val topBarPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
            val topBarKeyHash = composerImpl.compoundKeyHash
            val topBarLocals = composerImpl.currentCompositionLocalMap
            val topBarMaterialized = composerImpl.materialize(topBarModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(topBarPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(topBarLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != topBarKeyHash) {
                composerImpl.updateRememberedValue(topBarKeyHash); composerImpl.apply(topBarKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(topBarMaterialized, setModifier)
            val closeIcon = androidx.compose.ui.res.painterResource(R.drawable.icon_navi_close, 0, composerImpl)
            val white = androidx.compose.ui.graphics.Color.White
            composerImpl.startReplaceGroup(5004770)
            // Slot four, masked with 0x1c00, equals 2048 only when onClickClose was reported
            // different. In that case the wrapper is rebuilt so the click runs the new lambda;
            // otherwise the remembered wrapper is reused.
            val closeChanged = (dirty and 0x1c00) == 2048
            var cachedClose = composerImpl.rememberedValue()
            if (closeChanged || cachedClose === empty) {
                // Wraps onClickClose as the one-argument suspend function that suspendClickable takes. The
                // name and signature strings only describe the reference.
                cachedClose = ClickCloseReference(1, onClickClose, Intrinsics.Kotlin::class.java, "suspendConversion0",
                        "RecognitionOverlayLayout\$lambda\$6\$lambda\$2\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0)
                composerImpl.updateRememberedValue(cachedClose)
            }
            val onClose = cachedClose as Function1<*, *>
            composerImpl.endReplaceGroup()
            // The padding comes after the click modifier and before size, so the clickable area is
            // 24 dp plus 10 dp on each side, 44 dp square, while the drawn icon stays 24 dp.
            val closeModifier = emptyModifier.suspendClickable(true, onClose).padding(Dp(10f))
            val iconSize = 24f
            // The icon is tinted white and uses the given string as its content description.
            androidx.compose.material3.Icon(closeIcon, "닫기", closeModifier.size(Dp(iconSize)), white,
                    composerImpl, 3120, 0)
            composerImpl.endNode()
            val guideFill = emptyModifier.fillMaxWidth(1.0f)
            if (!(1.0f > 0.0f)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val guideModifier = guideFill.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            val guideInset = 16f
            val rectangleShape = androidx.compose.ui.graphics.RectangleShape
            // The guide gets full width and weight 1, so it takes the column's leftover height,
            // and a 16 dp lightScrim border followed by 16 dp of padding keeps the guide's content
            // inside that border.
            drawRecognitionGuide(label, width, setPhotoRect, lightScrim,
                    guideModifier.border(Dp(guideInset), androidx.compose.ui.graphics.Color(lightScrim), rectangleShape).padding(Dp(guideInset)), composerImpl,
                    (dirty and 0x380) or ((dirty and 0xe) or 0xc00 or (dirty and 0x70)))
            // The bottom bar is a full-width box on lightScrim, and its only child is the shot
            // button.
            val bottomModifier = emptyModifier.fillMaxWidth(1.0f).background(androidx.compose.ui.graphics.Color(lightScrim), rectangleShape)
            val bottomPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
            val bottomKeyHash = composerImpl.compoundKeyHash
            val bottomLocals = composerImpl.currentCompositionLocalMap
            val bottomMaterialized = composerImpl.materialize(bottomModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(bottomPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(bottomLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != bottomKeyHash) {
                composerImpl.updateRememberedValue(bottomKeyHash); composerImpl.apply(bottomKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(bottomMaterialized, setModifier)
            val center = Alignment.Center
            // The button is centered with 24 dp of bottom padding and then sized to a 68 dp square
            // clipped to a circle.
            val shotModifier = with(androidx.compose.foundation.layout.BoxScopeInstance) { emptyModifier.align(center) }.padding(bottom = Dp(iconSize)).size(Dp(68f))
            val circleShape = androidx.compose.foundation.shape.CircleShape
            val clippedShot = shotModifier.clip(circleShape)
            composerImpl.startReplaceGroup(5004770)
            // Slot five, masked with 0xe000, equals 16384 only when onClickShot was reported
            // different, and then the wrapper is rebuilt as for the close icon.
            val shotChanged = (dirty and 0xe000) == 16384
            var cachedShot = composerImpl.rememberedValue()
            if (shotChanged || cachedShot === empty) {
                cachedShot = ClickShotReference(1, onClickShot, Intrinsics.Kotlin::class.java, "suspendConversion0",
                        "RecognitionOverlayLayout\$lambda\$6\$lambda\$5\$suspendConversion0\$3(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0)
                composerImpl.updateRememberedValue(cachedShot)
            }
            val onShot = cachedShot as Function1<*, *>
            composerImpl.endReplaceGroup()
            // After the click, a 4 dp white border rings the 68 dp circle, and 8 dp of padding
            // shrinks the white fill to a 52 dp disc, leaving a 4 dp gap inside the ring.
            androidx.compose.foundation.layout.Box(clippedShot.suspendClickable(
                    true, onShot).border(Dp(4f), androidx.compose.ui.graphics.Color(white), circleShape).padding(Dp(8f)).background(androidx.compose.ui.graphics.Color(white), circleShape), composerImpl, 0)
            composerImpl.endNode()
            val bottomSystemBars = WindowInsetsHolder.a_2.c(composerImpl).g
            val bottomDensity = composerImpl.consume(localDensity) as androidx.compose.ui.unit.Density
            // The strip's height is derived from bottomSystemBars.b through density.w, so it
            // follows that value on every pass.
            val bottomInset = emptyModifier.height(Dp(bottomDensity.w(bottomSystemBars.b(bottomDensity)))).fillMaxWidth(1.0f)
            val bottomGradient = listOf(Color(lightScrim), Color(androidx.compose.ui.graphics.Color(black).copy(alpha = 0.34f)))
            androidx.compose.foundation.layout.Box(androidx.compose.foundation.BackgroundKt.a(bottomInset, androidx.compose.ui.graphics.Brush.Companion.b(bottomGradient)), composerImpl, 0)
            // This closes the outer column opened at the start of the function.
            composerImpl.endNode()
        }
        // Lets the runtime recompose this group on its own.
        val restartScope = composerImpl.endRestartGroup()
        // As in the guide, the restarter receives the original changed value and the modifier
        // exactly as passed, null included.
        if (restartScope != null) {
            restartScope.updateScope(RecognitionOverlayRestarter(label, width, setPhotoRect, onClickClose, onClickShot, modifier,
                    changed))
        }
    }

}
