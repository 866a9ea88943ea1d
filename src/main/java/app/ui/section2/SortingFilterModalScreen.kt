package app.ui.section2

import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem
import io.sentry.compose.SentryModifier
import o2.b4_2
import o2.j_2

fun SortingFilterModalScreen(
    selectedItemText: String,
    sortingList: List<SortingItem>,
    onClickItem: (SortingItem) -> Unit,
    modifier: androidx.compose.ui.d_2?,
    composer: j_2?,
    changed: Int,
) {
    val startedComposer = composer!!.u(-83088224)
    // Bit pairs per argument are 0x4/0x2 for selectedItemText, 0x20/0x10 for sortingList and
    // 0x100/0x80 for onClickItem. 0xc00 is always set.
    val dirty = changed or (if (startedComposer.n(selectedItemText)) 0x4 else 0x2) or
        (if (startedComposer.H(sortingList)) 0x20 else 0x10) or
        (if (startedComposer.H(onClickItem)) 0x100 else 0x80) or 0xc00
    val usedModifier: androidx.compose.ui.d_2?
    // Skip when no argument changed and the composer allows skipping
    if (dirty and 0x493 == 0x492 && startedComposer.b()) {
        startedComposer.k()
        usedModifier = modifier
    } else {
        val screenTag = SentryModifier.a("SortingFilterModalScreen")
        val companion = androidx.compose.ui.d_2.a_2.b
        val fullWidth = androidx.compose.foundation.layout.g_2.f(companion, 1.0f)
        val padding = 16f
        val clipped = e3.j_2.a(fullWidth, f2.g_2.d(padding, padding, 0.0f, 0.0f, 12))
        val columnModifier = screenTag.g(
            androidx.compose.foundation.a_2.b(clipped, mb.d0_2.a(startedComposer).d, h3.m2_2.a),
        )
        val measurePolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.m, startedComposer, 0)
        val compositeKeyHash = startedComposer.P
        val localMap = startedComposer.R()
        val materialized = androidx.compose.ui.c_2.c(columnModifier, startedComposer)
        val nodeFactory = z3.e_2.a_2.b_4
        startedComposer.i()
        if (startedComposer.O) {
            startedComposer.J(nodeFactory)
        } else {
            startedComposer.e()
        }
        b4_2.a(measurePolicy, z3.e_2.a_2.f, startedComposer)
        b4_2.a(localMap, z3.e_2.a_2.e_4, startedComposer)
        val setCompositeKeyHash = z3.e_2.a_2.g
        // The key hash is written only when O is set or the stored value differs from it, which
        // avoids a redundant write.
        if (startedComposer.O || startedComposer.F() != compositeKeyHash) {
            o1.d_2.a(compositeKeyHash, startedComposer, compositeKeyHash, setCompositeKeyHash)
        }
        b4_2.a(materialized, z3.e_2.a_2.d_4, startedComposer)
        val listModifier = SentryModifier.a("SortingFilterModalScreen").g(
            androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.f(companion, 1.0f),
                0.0f,
                padding,
                0.0f,
                padding,
                5,
            ),
        )
        startedComposer.o(-1746271574)
        // The content is rebuilt when onClickItem (0x100) or selectedItemText (0x4) is reported
        // changed, or when sortingList differs from the remembered list.
        val invalid = (dirty and 0x380 == 0x100) or ((dirty and 0xe == 0x4) or startedComposer.H(sortingList))
        var content = startedComposer.F()
        // On first composition the empty marker is found, so a content block is always stored.
        if (invalid || content == j_2.a_2.a) {
            content = SortingItemsContent(sortingList, selectedItemText, onClickItem)
            startedComposer.A(content)
        }
        val listContent = content as Function1<y1.k0_2, Unit>
        startedComposer.V(false)
        y1.d_2.a(listModifier, null, null, null, null, null, false, null, listContent, startedComposer, 0, 510)
        startedComposer.V(true)
        usedModifier = companion
    }
    // Registers the block that recomposes this screen with the same arguments
    val restartScope = startedComposer.X()
    if (restartScope != null) {
        // Passes the caller's original changed bits rather than dirty, because dirty is recomputed
        // on every run.
        restartScope.d = SortingFilterModalScreenRestart(selectedItemText, sortingList, onClickItem, usedModifier, changed)
    }
}
