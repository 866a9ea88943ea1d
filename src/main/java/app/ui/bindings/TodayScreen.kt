package app.ui.bindings

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Modifier
import com.garlatec.android.R
import app.ui2.AppColors
import designsystem.AppTheme
import app.ui.bindings.ScreenComposables
import app.main.RelatedGoodsViewModel
import io.sentry.compose.SentryModifier
import l2.k7_2
import l2.l7_2
import l2.y6_2
import o2.b4_2
import o2.j_2
import app.util.lambda.z0_2
import w1.m1_2
import w1.s1_2

fun emptyTodayContent(changed: Int, modifier: Modifier, onAction: () -> Unit, composer: j_2) {
    val realComposer = composer.u(1522461027)
    val dirty = (if (realComposer.H(onAction)) 4 else 2) or changed
    // 19 is 0b10011 and 18 is 0b10010. The body is skipped only when bits 1 and 4 are set, bit 0
    // is clear and realComposer.b() is true; any other pattern redraws.
    if ((dirty and 19) != 18 || !realComposer.b()) {
        val padding = 16f
        val contentPadding = m1_2(padding, 8f, padding, padding)
        val taggedModifier = androidx.media3.exoplayer.upstream.b_2.b("EmptyTodayContent", modifier, realComposer, 5004770)
        // This is true only when the onAction slot reads 4. So the list builder is recreated just
        // for that case or while the stored value still equals j_2.a_2.a.
        val invalid = (dirty and 14) == 4
        var remembered = realComposer.F()

        if (invalid || remembered == j_2.a_2.a) {
            remembered = LazyListContentBuilder(onAction)
            realComposer.A(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val content = remembered as Function1<Any?, Unit>
        realComposer.V(false)

        y1.d_2.a(taggedModifier, null, contentPadding, null, null, null, false, null, content, realComposer, 6, 506)
    } else {
        realComposer.k()
    }
    val scope = realComposer.X()
    if (scope != null) {
        // Captures the incoming changed rather than dirty, so a rerun probes onAction again from
        // scratch.
        scope.d = ActionContentBinder(changed, modifier, onAction)
    }
}

fun screenContent(title: String, totalCount: Int, showTodayToggle: Boolean, todayChecked: Boolean, onAction: () -> Unit, relatedGoodsViewModel: RelatedGoodsViewModel, onTodayCheckedChange: (Boolean) -> Unit, onLoadMore: () -> Unit, modifier: Modifier, onRefresh: () -> Unit, composer: j_2, changed: Int) {
    var dirty: Int
    val realComposer = composer.u(1550447746)
    // Each parameter owns a three-bit slot (title 6, totalCount 48, showTodayToggle 384, and so
    // on). A slot is probed only when the caller left it zero, then gets the higher flag if the
    // probe returns true, else the lower one.
    if ((changed and 6) == 0) {
        dirty = (if (realComposer.n(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (realComposer.r(totalCount)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (realComposer.p(showTodayToggle)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (realComposer.p(todayChecked)) 2048 else 1024)
    }
    if ((24576 and changed) == 0) {
        dirty = dirty or (if (realComposer.H(onAction)) 16384 else 8192)
    }
    if ((196608 and changed) == 0) {
        dirty = dirty or (if (realComposer.H(relatedGoodsViewModel)) 131072 else 65536)
    }
    if ((1572864 and changed) == 0) {
        dirty = dirty or (if (realComposer.H(onTodayCheckedChange)) 1048576 else 524288)
    }
    // The modifier slot is always flagged as defaulted.
    var dirty2 = (if ((12582912 and changed) == 0) dirty or (if (realComposer.H(onLoadMore)) 8388608 else 4194304) else dirty) or 0x6000000
    if ((805306368 and changed) == 0) {
        dirty2 = dirty2 or (if (realComposer.H(onRefresh)) 536870912 else 268435456)
    }

    val appliedModifier: Modifier
    // 306783378 is 0x12492492, the value 2 in every three-bit slot with bit 0 clear. Any other
    // pattern, or a false realComposer.b(), takes the full branch.
    if ((dirty2 and 306783379) != 306783378 || !realComposer.b()) {
        val sentryModifier = SentryModifier.a("ScreenContent")
        // In this branch the caller's modifier is dropped for the bare Modifier. That value, not
        // the argument, is what the restart binder later receives.
        appliedModifier = Modifier
        ScreenComposables.titledScreen(sentryModifier.then(appliedModifier), null, null, 0.0f, false, title, TodayScreenSingletons.titleLeadingContent, TodayScreenSingletons.titleTrailingContent, w2.c_2.c(1764020189, ScreenContent(totalCount, showTodayToggle, todayChecked, onTodayCheckedChange, relatedGoodsViewModel, onAction, onRefresh, onLoadMore), realComposer), realComposer, ((dirty2 shl 15) and 458752) or (((dirty2 shr 24) and 14) or 0x36000000), 222)
    } else {
        realComposer.k()
        // When skipped, the caller's modifier is handed on unchanged to the restart binder.
        appliedModifier = modifier
    }

    val scope = realComposer.X()
    if (scope == null) return
    scope.d = LabeledContentBinder(title, totalCount, showTodayToggle, todayChecked, onAction, relatedGoodsViewModel, onTodayCheckedChange, onLoadMore, appliedModifier, onRefresh, changed)
}

fun screenHeader(totalCount: Int, showTodayToggle: Boolean, todayChecked: Boolean, modifier: Modifier, onTodayCheckedChange: (Boolean) -> Unit, composer: j_2, changed: Int) {
    val realComposer = composer.u(1303259825)

    // Every argument is probed unconditionally and ORed over changed, so caller bits can only add
    // flags, never suppress a probe.
    val dirty = changed or (if (realComposer.r(totalCount)) 4 else 2) or (if (realComposer.p(showTodayToggle)) 32 else 16) or (if (realComposer.p(todayChecked)) 256 else 128) or (if (realComposer.n(modifier)) 2048 else 1024) or (if (realComposer.H(onTodayCheckedChange)) 16384 else 8192)

    // 9362 is 2 in each of the five three-bit slots (2+16+128+1024+8192). Only that exact pattern
    // with bit 0 clear lets the header be skipped.
    if ((dirty and 9363) != 9362 || !realComposer.b()) {
        // Header row: total count label and the optional today-departure toggle
        val sizedModifier = g_2.h(g_2.f(modifier, 1.0f), 38f)
        val rowModifier = SentryModifier.a("ScreenHeader").then(sizedModifier)
        val horizontalArrangement = w1.b_2.a
        val verticalAlignment = a3.d_2.a_2.k
        val rowMeasurePolicy = s1_2.a(horizontalArrangement, verticalAlignment, realComposer, 48)
        val rowHash = realComposer.P
        val rowLocals = com.garlatec.android.R()
        val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, realComposer)
        val layoutNode = z3.e_2.a_2.b_4

        // The row, the weighted box and the toggle row all repeat this sequence and reuse
        // layoutNode and the setters taken here. The hash setter runs only when realComposer.O is
        // set or the stored value differs.
        realComposer.i()
        if (realComposer.O) {
            realComposer.J(layoutNode)
        } else {
            realComposer.e()
        }
        val setMeasurePolicy = z3.e_2.a_2.f
        b4_2.a(rowMeasurePolicy, setMeasurePolicy, realComposer)
        val setLocals = z3.e_2.a_2.e_4
        b4_2.a(rowLocals, setLocals, realComposer)
        val setHash = z3.e_2.a_2.g
        if (realComposer.O || realComposer.F() != rowHash) {
            o1.d_2.a(rowHash, realComposer, rowHash, setHash)
        }
        val setModifier = z3.e_2.a_2.d_4
        b4_2.a(rowMaterialized, setModifier, realComposer)

        val weightTag = SentryModifier.a("ScreenHeader")
        if (!(1.0f > 0.0)) {
            x1.a_2.a("invalid weight; must be greater than zero")
        }
        val weightedModifier = weightTag.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
        val boxMeasurePolicy = w1.h_2.d(a3.d_2.a_2.a, false)
        val boxHash = realComposer.P
        val boxLocals = com.garlatec.android.R()
        val boxMaterialized = androidx.compose.ui.c_2.c(weightedModifier, realComposer)

        realComposer.i()
        if (realComposer.O) {
            realComposer.J(layoutNode)
        } else {
            realComposer.e()
        }
        b4_2.a(boxMeasurePolicy, setMeasurePolicy, realComposer)
        b4_2.a(boxLocals, setLocals, realComposer)
        if (realComposer.O || realComposer.F() != boxHash) {
            o1.d_2.a(boxHash, realComposer, boxHash, setHash)
        }
        b4_2.a(boxMaterialized, setModifier, realComposer)

        // %,d adds locale digit grouping, so 12345 renders as "전체 12,345개" under an English
        // locale.
        val countText = co.vellezo.offerwall.base.presenter.list.a_2.a(arrayOf<Any?>(totalCount), 1, "전체 %,d개", "format(...)")
        val textStyle = AppTheme.typography.headerTextStyle
        val textColor = AppTheme.colors.headerTextColor
        l7_2.b(countText, SentryModifier.a("ScreenHeader"), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, textStyle, realComposer, 0, 0, 65530)
        realComposer.V(true)
        realComposer.o(26305321)
        // The toggle row and its icon exist only when showTodayToggle is true. Otherwise
        // todayChecked and onTodayCheckedChange have no effect on the output.
        if (showTodayToggle) {
            val companion = Modifier
            // onTodayCheckedChange is attached to the row's modifier together with todayChecked.
            // The checkbox below gets null, so the row carries the change callback.
            val toggleModifier = androidx.compose.foundation.selection.b_2.b(g_2.c(companion, 1.0f), todayChecked, false, null, onTodayCheckedChange, 6)
            val toggleRowModifier = SentryModifier.a("ScreenHeader").then(toggleModifier)
            val toggleMeasurePolicy = s1_2.a(horizontalArrangement, verticalAlignment, realComposer, 48)
            val toggleHash = realComposer.P
            val toggleLocals = com.garlatec.android.R()
            val toggleMaterialized = androidx.compose.ui.c_2.c(toggleRowModifier, realComposer)
            realComposer.i()
            if (realComposer.O) {
                realComposer.J(layoutNode)
            } else {
                realComposer.e()
            }
            b4_2.a(toggleMeasurePolicy, setMeasurePolicy, realComposer)
            b4_2.a(toggleLocals, setLocals, realComposer)
            if (realComposer.O || realComposer.F() != toggleHash) {
                o1.d_2.a(toggleHash, realComposer, toggleHash, setHash)
            }
            b4_2.a(toggleMaterialized, setModifier, realComposer)
            // (dirty shr 6) and 14 moves todayChecked's slot (bits 7-9) down to bits 1-3: 256
            // becomes 4, and 128 becomes 2.
            k7_2.a(todayChecked, null, SentryModifier.a("ScreenHeader"), false, y6_2.a(AppColors.checkboxCheckedColor, realComposer, 1022), realComposer, ((dirty shr 6) and 14) or 48)
            val iconModifier = SentryModifier.a("ScreenHeader").then(g_2.h(g_2.r(companion, 50f), 20f))
            val painter = f4.c_2.a(R.drawable.icon_today_text, 0, realComposer)
            val contentDescription = "오늘출발"
            z0_2.a(painter, contentDescription, iconModifier, null, null, 0.0f, null, realComposer, 432, 120)
            realComposer.V(true)
        }
        realComposer.V(false)
        realComposer.V(true)
    } else {
        realComposer.k()
    }

    val scope = realComposer.X()
    if (scope == null) return
    // Captures the original changed, not dirty, so a rerun probes every argument again.
    scope.d = CountedContentBinder(totalCount, showTodayToggle, todayChecked, modifier, onTodayCheckedChange, changed)
}
