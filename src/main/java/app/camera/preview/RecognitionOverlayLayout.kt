package app.camera.preview

import a4.p2_2
import androidx.compose.foundation.layout.LayoutWeightElement
import com.garlatec.android.R
import h3.c1_2
import h3.k1_2
import h3.m2_2
import kotlin.jvm.internal.Intrinsics
import l2.l7_2
import l2.y2_2
import o2.b4_2
import o2.j_2
import o2.l1_2
import o2.v1_2
import w1.h2_2
import w1.s1_2
import w4.v_2

/**
 * Recognition camera overlay: a close icon, a framed guide whose bounds go to setPhotoRect, and a
 * shot button.
 */
object RecognitionOverlayLayout {

    /**
     * Column layout: weighted spacers top and bottom; a row whose side panels match the frame
     * height; the frame with an optional label; then a fixed message.
     */
    @JvmStatic
    fun drawRecognitionGuide(
        label: String?,
        width: Float,
        setPhotoRect: (g3.f_2) -> Unit,
        backgroundColor: Long,
        modifier: androidx.compose.ui.d_2,
        composer: j_2,
        changed: Int,
    ) {
        val composerImpl = composer.u(462172420)
        var dirty: Int
        // Each parameter owns a bit slot in changed: label 0x6, width 0x30, and so on. If the
        // caller left a slot at 0, the argument is compared here. 4/32/256/2048/16384 mean it
        // differs; 2/16/128/1024/8192 mean it is the same.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.n(label)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.q(width)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.H(setPhotoRect)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.s(backgroundColor)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.n(modifier)) 16384 else 8192)
        }
        // 0x2493 picks each parameter's "same" bit plus bit 0, and 9362 is that mask without bit
        // 0. The body is skipped only when all five are unchanged, bit 0 is clear and b() holds.
        if ((dirty and 0x2493) == 9362 && composerImpl.b()) {
            composerImpl.k()
        } else {
            composerImpl.o(1849434622)
            // The first pass finds the empty marker, so it stores a holder starting at 0. Later
            // passes reuse the stored holder, so the measured height is kept between passes.
            var cachedContainerHeight = composerImpl.F()
            val empty = j_2.a_2.a
            if (cachedContainerHeight === empty) {
                cachedContainerHeight = v1_2(0)
                composerImpl.A(cachedContainerHeight)
            }
            val containerHeight = cachedContainerHeight as l1_2
            composerImpl.V(false)
            composerImpl.o(5004770)
            var cachedHeightListener = composerImpl.F()
            if (cachedHeightListener === empty) {
                cachedHeightListener = ContainerHeightListener(containerHeight)
                composerImpl.A(cachedHeightListener)
            }
            val containerHeightListener = cachedHeightListener as Function1<*, *>
            composerImpl.V(false)
            // The listener feeds containerHeight, which bounds the frame height further down.
            val measuredModifier = androidx.compose.ui.layout.c_2.a(modifier, containerHeightListener)
            val columnPolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.n, composerImpl, 48)
            val columnKeyHash = composerImpl.P
            val columnLocals = com.garlatec.android.R()
            val columnModifier = androidx.compose.ui.c_2.c(measuredModifier, composerImpl)
            val nodeConstructor = z3.e_2.a_2.b_4
            // Every node below is set up in the same order: measure policy, locals, key hash, then
            // modifier.
            composerImpl.i()
            if (composerImpl.O) {
                composerImpl.J(nodeConstructor)
            } else {
                composerImpl.e()
            }
            val setMeasurePolicy = z3.e_2.a_2.f
            b4_2.a(columnPolicy, setMeasurePolicy, composerImpl)
            val setLocals = z3.e_2.a_2.e_4
            b4_2.a(columnLocals, setLocals, composerImpl)
            val setKeyHash = z3.e_2.a_2.g
            // The key hash is written only while inserting or when the stored value differs.
            if (composerImpl.O || composerImpl.F() != columnKeyHash) {
                o1.d_2.a(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = z3.e_2.a_2.d_4
            b4_2.a(columnModifier, setModifier, composerImpl)
            composerImpl.o(1849434622)
            var cachedGuideHeight = composerImpl.F()
            if (cachedGuideHeight === empty) {
                cachedGuideHeight = v1_2(0)
                composerImpl.A(cachedGuideHeight)
            }
            val guideHeight = cachedGuideHeight as l1_2
            composerImpl.V(false)
            val emptyModifier = androidx.compose.ui.d_2.a_2.b
            val topFill = androidx.compose.foundation.layout.g_2.f(emptyModifier, 1.0f)
            // Constant check: 1.0f > 0 always holds, so this never fires.
            if (!(1.0f > 0.0f)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            // The top and bottom spacers both have weight 1, so leftover height is split evenly
            // above the row and below the message.
            val topSpacer = topFill.g(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            val rectangleShape = m2_2.a
            w1.h_2.a(androidx.compose.foundation.a_2.b(topSpacer, backgroundColor, rectangleShape), composerImpl, 0)
            val centerVertically = a3.d_2.a_2.k
            val rowPolicy = s1_2.a(w1.b_2.a, centerVertically, composerImpl, 48)
            val rowKeyHash = composerImpl.P
            val rowLocals = com.garlatec.android.R()
            val rowModifier = androidx.compose.ui.c_2.c(emptyModifier, composerImpl)
            composerImpl.i()
            if (composerImpl.O) {
                composerImpl.J(nodeConstructor)
            } else {
                composerImpl.e()
            }
            b4_2.a(rowPolicy, setMeasurePolicy, composerImpl)
            b4_2.a(rowLocals, setLocals, composerImpl)
            if (composerImpl.O || composerImpl.F() != rowKeyHash) {
                o1.d_2.a(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            b4_2.a(rowModifier, setModifier, composerImpl)
            if (!(1.0f > 0.0f)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val localDensity = p2_2.h_4
            // Left panel height comes from guideHeight, which PhotoRectListener writes. It is 0
            // until the frame has been laid out once.
            w1.h_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.h(element,
                    (composerImpl.j(localDensity) as w4.d_2).w(guideHeight.intValue)), backgroundColor, rectangleShape),
                    composerImpl, 0)
            val density = composerImpl.j(localDensity) as w4.d_2
            // The fourth bound is the converted container height minus 34 minus the converted 50.
            // For example, 600 - 34 - 50 = 516. It starts from w(0) before the container has
            // reported its height.
            val frameModifier = androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.g_2.q(emptyModifier,
                    Float.NaN, Float.NaN, Float.NaN, density.w(containerHeight.intValue) - 34 - density.o(v_2.b(50))),
                    width, false)
            composerImpl.o(-1633490746)
            // 256 in the setPhotoRect slot means the callback differs, so a new PhotoRectListener
            // is cached. Without this, the old callback would keep receiving the region.
            val listenerChanged = (dirty and 0x380) == 256
            var cachedRectListener = composerImpl.F()
            if (listenerChanged || cachedRectListener === empty) {
                cachedRectListener = PhotoRectListener(setPhotoRect, guideHeight)
                composerImpl.A(cachedRectListener)
            }
            val photoRectListener = cachedRectListener as Function1<*, *>
            composerImpl.V(false)
            val positionedFrame = androidx.compose.ui.layout.c_2.a(frameModifier, photoRectListener)
            val cornerRadius = 8f
            // The same 8f radius is used for the background, the border and the label, so their
            // corners line up.
            val cornerShape = f2.g_2.b(cornerRadius)
            val frameBackground = androidx.compose.foundation.a_2.b(positionedFrame, backgroundColor, tc.d_2(cornerShape))
            val white = k1_2.f
            val framedModifier = q1.p_2.a(frameBackground, 2f, white, f2.g_2.b(cornerRadius))
            val boxPolicy = w1.h_2.d(a3.d_2.a_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = com.garlatec.android.R()
            val boxModifier = androidx.compose.ui.c_2.c(framedModifier, composerImpl)
            composerImpl.i()
            if (composerImpl.O) {
                composerImpl.J(nodeConstructor)
            } else {
                composerImpl.e()
            }
            b4_2.a(boxPolicy, setMeasurePolicy, composerImpl)
            b4_2.a(boxLocals, setLocals, composerImpl)
            if (composerImpl.O || composerImpl.F() != boxKeyHash) {
                o1.d_2.a(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            b4_2.a(boxModifier, setModifier, composerImpl)
            composerImpl.o(-965994724)
            // With a null label the frame is drawn empty.
            if (label != null) {
                val labelFontSize = v_2.b(14)
                val center = a3.d_2.a_2.e
                l7_2.b(label,
                        androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.a.b(emptyModifier,
                        center), k1_2.b(0.8f, k1_2.c), f2.g_2.b(cornerRadius)), 16f, 12f), white, labelFontSize, 0L, null,
                        v4.h_2(3), 0L, 0, false, 0, 0, null, composerImpl, 3456, 0, 130544)
            }
            // Each V(false) closes an o(...) and each V(true) closes a node opened by i(). They
            // must stay in reverse order of opening.
            composerImpl.V(false)
            composerImpl.V(true)
            if (!(1.0f > 0.0f)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            w1.h_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.h(LayoutWeightElement(1.0f.coerceAtMost(
                    Float.MAX_VALUE), true), (composerImpl.j(localDensity) as w4.d_2).w(guideHeight.intValue)),
                    backgroundColor, rectangleShape), composerImpl, 0)
            composerImpl.V(true)
            val messageFontSize = v_2.b(14)
            l7_2.b("\uc5b4\ub450\uc6b4 \ubc30\uacbd\uc5d0\uc11c \ube5b \ubc18\uc0ac\uc5d0 \uc8fc\uc758\ud558\uace0\n\uc601\uc5ed\uc5d0 \ub9de\ucdb0 \uc790\ub3d9 \ucd2c\uc601\uc774 \uc548 \ub418\uba74 \uc9c1\uc811 \ucd2c\uc601\ud574\uc8fc\uc138\uc694",
                    androidx.compose.foundation.layout.f_2.j(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.f(emptyModifier,
                    1.0f), backgroundColor, rectangleShape), 0.0f, 16f, 0.0f, 18f, 5), white, messageFontSize, 0L, null,
                    v4.h_2(3), 0L, 0, false, 0, 0, null, composerImpl, 3462, 0, 130544)
            val bottomFill = androidx.compose.foundation.layout.g_2.f(emptyModifier, 1.0f)
            if (!(1.0f > 0.0f)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            w1.h_2.a(androidx.compose.foundation.a_2.b(bottomFill.g(LayoutWeightElement(1.0f.coerceAtMost(
                    Float.MAX_VALUE), true)), backgroundColor, rectangleShape), composerImpl, 0)
            composerImpl.V(true)
        }
        // Lets the runtime recompose this group on its own.
        val restartScope = composerImpl.X()
        if (restartScope != null) {
            // Captures the caller's changed rather than dirty, so comparisons made in this pass
            // are not carried into a restart.
            restartScope.d = RecognitionGuideRestarter(label, width, setPhotoRect, backgroundColor, modifier, changed)
        }
    }

    /**
     * Full-screen column: a gradient top bar with the close icon, the guide taking the remaining
     * height, and a bottom bar with the shot button over a gradient that covers the bottom inset.
     */
    @JvmStatic
    fun drawRecognitionOverlay(
        label: String?,
        width: Float,
        setPhotoRect: (g3.f_2) -> Unit,
        onClickClose: () -> Unit,
        onClickShot: () -> Unit,
        modifier: androidx.compose.ui.d_2?,
        composer: j_2?,
        changed: Int,
    ) {
        val composerImpl = composer!!.u(-1060837793)
        // Unlike drawRecognitionGuide, comparison bits are ORed in for every compared argument
        // regardless of changed. modifier is never compared, so its "same" bit 0x10000 can only
        // come from the caller.
        val dirty = changed or (if (composerImpl.n(label)) 4 else 2) or (if (composerImpl.q(width)) 32 else 16) or
                (if (composerImpl.H(setPhotoRect)) 256 else 128) or (if (composerImpl.H(onClickClose)) 2048 else 1024) or
                (if (composerImpl.H(onClickShot)) 16384 else 8192)
        // 0x12493 picks six "same" bits plus bit 0. The body is skipped only when all six are set,
        // bit 0 is clear and b() holds.
        if ((0x12493 and dirty) == 74898 && composerImpl.b()) {
            composerImpl.k()
        } else {
            val centerHorizontally = a3.d_2.a_2.n
            val columnPolicy = w1.p_2.a(w1.b_2.c, centerHorizontally, composerImpl, 48)
            val columnKeyHash = composerImpl.P
            val columnLocals = com.garlatec.android.R()
            val columnModifier = androidx.compose.ui.c_2.c(modifier, composerImpl)
            val nodeConstructor = z3.e_2.a_2.b_4
            composerImpl.i()
            if (composerImpl.O) {
                composerImpl.J(nodeConstructor)
            } else {
                composerImpl.e()
            }
            val setMeasurePolicy = z3.e_2.a_2.f
            b4_2.a(columnPolicy, setMeasurePolicy, composerImpl)
            val setLocals = z3.e_2.a_2.e_4
            b4_2.a(columnLocals, setLocals, composerImpl)
            val setKeyHash = z3.e_2.a_2.g
            if (composerImpl.O || composerImpl.F() != columnKeyHash) {
                o1.d_2.a(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = z3.e_2.a_2.d_4
            b4_2.a(columnModifier, setModifier, composerImpl)
            composerImpl.o(1849434622)
            // Stored once, so the guide, its border and the bottom bar share the same lightScrim
            // value on every pass.
            var cachedScrim = composerImpl.F()
            val empty = j_2.a_2.a
            if (cachedScrim === empty) {
                val scrimColor = k1_2.b(0.12f, k1_2.c)
                cachedScrim = k1_2(scrimColor)
                composerImpl.A(cachedScrim)
            }
            val lightScrim = (cachedScrim as k1_2).a
            composerImpl.V(false)
            val emptyModifier = androidx.compose.ui.d_2.a_2.b
            val topFill = androidx.compose.foundation.layout.g_2.f(emptyModifier, 1.0f)
            val black = k1_2.c
            val darkScrim = k1_2.b(0.34f, black)
            // The top bar fades from darkScrim (0.34f) at the top down to lightScrim (0.12f).
            val topBar = androidx.compose.foundation.a_2.a(topFill,
                    c1_2.a_2.b(listOf(k1_2(darkScrim), k1_2(lightScrim))))
            val systemBars = h2_2.a_2.c(composerImpl).g
            val localDensity = p2_2.h_4
            val density = composerImpl.j(localDensity) as w4.d_2
            // Top padding comes from systemBars, so the close icon sits below that inset.
            val topBarModifier = androidx.compose.foundation.layout.f_2.j(topBar, 0.0f, density.w(systemBars.d(density)),
                    0.0f, 0.0f, 13)
            val topStart = a3.d_2.a_2.a
            val topBarPolicy = w1.h_2.d(topStart, false)
            val topBarKeyHash = composerImpl.P
            val topBarLocals = com.garlatec.android.R()
            val topBarMaterialized = androidx.compose.ui.c_2.c(topBarModifier, composerImpl)
            composerImpl.i()
            if (composerImpl.O) {
                composerImpl.J(nodeConstructor)
            } else {
                composerImpl.e()
            }
            b4_2.a(topBarPolicy, setMeasurePolicy, composerImpl)
            b4_2.a(topBarLocals, setLocals, composerImpl)
            if (composerImpl.O || composerImpl.F() != topBarKeyHash) {
                o1.d_2.a(topBarKeyHash, composerImpl, topBarKeyHash, setKeyHash)
            }
            b4_2.a(topBarMaterialized, setModifier, composerImpl)
            val closeIcon = f4.c_2.a(R.drawable.icon_navi_close, 0, composerImpl)
            val white = k1_2.f
            composerImpl.o(5004770)
            // 0x1c00 is the onClickClose slot; 2048 means the callback differs, so a new reference
            // replaces the cached one.
            val closeChanged = (dirty and 0x1c00) == 2048
            var cachedClose = composerImpl.F()
            if (closeChanged || cachedClose === empty) {
                // Wraps onClickClose as the one-argument suspend function that hc.m_2.c takes. The
                // name and signature strings only describe the reference.
                cachedClose = ClickCloseReference(1, onClickClose, Intrinsics.Kotlin::class.java, "suspendConversion0",
                        "RecognitionOverlayLayout\$lambda\$6\$lambda\$2\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0)
                composerImpl.A(cachedClose)
            }
            val onClose = cachedClose as Function1<*, *>
            composerImpl.V(false)
            val closeModifier = androidx.compose.foundation.layout.f_2.f(hc.m_2.c(emptyModifier, true, onClose), 10f)
            val iconSize = 24f
            y2_2.a(closeIcon, "닫기", androidx.compose.foundation.layout.g_2.o(closeModifier, iconSize), white,
                    composerImpl, 3120, 0)
            composerImpl.V(true)
            val guideFill = androidx.compose.foundation.layout.g_2.f(emptyModifier, 1.0f)
            if (!(1.0f > 0.0f)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            val guideModifier = guideFill.g(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            val guideInset = 16f
            val rectangleShape = m2_2.a
            // 0xc00 fills the backgroundColor slot, so the guide skips comparing lightScrim, which
            // is cached anyway. The label, width and setPhotoRect bits pass through, and the
            // modifier slot stays 0, so the guide compares modifier itself.
            drawRecognitionGuide(label, width, setPhotoRect, lightScrim,
                    androidx.compose.foundation.layout.f_2.f(q1.p_2.a(guideModifier, guideInset, lightScrim, rectangleShape),
                    guideInset), composerImpl,
                    (dirty and 0x380) or ((dirty and 0xe) or 0xc00 or (dirty and 0x70)))
            val bottomModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.f(emptyModifier,
                    1.0f), lightScrim, rectangleShape)
            val bottomPolicy = w1.h_2.d(topStart, false)
            val bottomKeyHash = composerImpl.P
            val bottomLocals = com.garlatec.android.R()
            val bottomMaterialized = androidx.compose.ui.c_2.c(bottomModifier, composerImpl)
            composerImpl.i()
            if (composerImpl.O) {
                composerImpl.J(nodeConstructor)
            } else {
                composerImpl.e()
            }
            b4_2.a(bottomPolicy, setMeasurePolicy, composerImpl)
            b4_2.a(bottomLocals, setLocals, composerImpl)
            if (composerImpl.O || composerImpl.F() != bottomKeyHash) {
                o1.d_2.a(bottomKeyHash, composerImpl, bottomKeyHash, setKeyHash)
            }
            b4_2.a(bottomMaterialized, setModifier, composerImpl)
            val center = a3.d_2.a_2.e
            // 68f shot button, lifted by iconSize (24f) from the bottom of its bar.
            val shotModifier = androidx.compose.foundation.layout.g_2.o(androidx.compose.foundation.layout.f_2.j(androidx.compose.foundation.layout.b_2.a.b(emptyModifier,
                    center), 0.0f, 0.0f, 0.0f, iconSize, 7), 68f)
            val circleShape = f2.g_2.a
            val clippedShot = e3.j_2.a(shotModifier, circleShape)
            composerImpl.o(5004770)
            // 0xe000 is the onClickShot slot; 16384 means it differs, so the wrapper is rebuilt.
            val shotChanged = (dirty and 0xe000) == 16384
            var cachedShot = composerImpl.F()
            if (shotChanged || cachedShot === empty) {
                cachedShot = ClickShotReference(1, onClickShot, Intrinsics.Kotlin::class.java, "suspendConversion0",
                        "RecognitionOverlayLayout\$lambda\$6\$lambda\$5\$suspendConversion0\$3(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0)
                composerImpl.A(cachedShot)
            }
            val onShot = cachedShot as Function1<*, *>
            composerImpl.V(false)
            w1.h_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.f_2.f(q1.p_2.a(hc.m_2.c(clippedShot,
                    true, onShot), 4f, white, circleShape), 8f), white, circleShape), composerImpl, 0)
            composerImpl.V(true)
            val bottomSystemBars = h2_2.a_2.c(composerImpl).g
            val bottomDensity = composerImpl.j(localDensity) as w4.d_2
            // The spacer height comes from the bottom inset of bottomSystemBars, so the gradient
            // runs under that area.
            val bottomInset = androidx.compose.foundation.layout.g_2.f(androidx.compose.foundation.layout.g_2.h(emptyModifier,
                    bottomDensity.w(bottomSystemBars.b(bottomDensity))), 1.0f)
            // This reverses the top gradient, going from lightScrim to 0.34f toward the bottom
            // edge.
            val bottomGradient = listOf(k1_2(lightScrim), k1_2(k1_2.b(0.34f, black)))
            w1.h_2.a(androidx.compose.foundation.a_2.a(bottomInset, c1_2.a_2.b(bottomGradient)), composerImpl, 0)
            composerImpl.V(true)
        }
        // Lets the runtime recompose this group on its own.
        val restartScope = composerImpl.X()
        if (restartScope != null) {
            // Captures the caller's changed rather than dirty, so comparisons made in this pass
            // are not carried into a restart.
            restartScope.d = RecognitionOverlayRestarter(label, width, setPhotoRect, onClickClose, onClickShot, modifier,
                    changed)
        }
    }

}
