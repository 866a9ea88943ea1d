package app.market.ui

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import com.garlatec.android.innermostNode
import com.garlatec.android.settle
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** A market's heart on the home tab's market page: its node, the node that takes its click, the market's name and sno. */
data class MarketHeart(val heart: SemanticsNode, val click: SemanticsNode, val name: String, val sno: Long)

/**
 * Opens the home tab's market page (its upper tab "마켓") under [root], checks that it lists the backend's markets,
 * and clicks the first market's heart until the backend keeps that market as the user's favourite.
 */
fun favourAMarket(root: View, store: BackendStore): MarketHeart {
    val tab = settle { innermostNode(root) { SemanticsActions.OnClick in it.config && "마켓" in texts(it) } }
        ?: throw AssertionError("the home tab shows no market tab: " + texts(root))
    tab.config[SemanticsActions.OnClick].action!!.invoke()
    val names = store.markets.map { it.get("name").asString }
    // A market's heart: its favourite state and count (e.g. "3,419").
    val count = Regex("[0-9][0-9,]*")
    val heart = settle { innermostNode(root) { n -> n.config.getOrNull(SemanticsProperties.Selected) != null && texts(n).any { count.matches(it) } } }
        ?: throw AssertionError("the market page lists no markets: " + texts(root))
    val shown = texts(root)
    assertTrue(shown.toString(), names.count { it in shown } >= 2)

    // Its click: the backend keeps the market as the user's favourite.
    val row = generateSequence(heart) { it.parent }.first { p -> texts(p).any { it in names } }
    val name = texts(row).first { it in names }
    val sno = store.markets.first { it.get("name").asString == name }.get("sno").asLong
    assertEquals(false, heart.config.getOrNull(SemanticsProperties.Selected))
    val click = generateSequence(listOf(heart)) { l -> l.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
        .first { SemanticsActions.OnClick in it.config }
    click.config[SemanticsActions.OnClick].action!!.invoke()
    settle { store.favoriteDelta[sno]?.takeIf { it > 0 } } ?: throw AssertionError("the backend kept no favourite for $name")
    return MarketHeart(heart, click, name, sno)
}
