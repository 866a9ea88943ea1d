package app.cart.upsell

import androidx.compose.ui.Modifier
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters.Category
import designsystem.AppTheme
import app.ui2.AppTypography
import io.sentry.compose.SentryModifier
import kotlin.jvm.internal.Lambda
import app.constants3.clickableThrottle

// Lazy row item: a category chip styled by whether it is the currently selected category.
class CategoryChipContent(
    val modifier: Modifier,
    val categories: List<Category>,
    val selectedCategoryProvider: () -> Category?,
    val onCategorySelected: (Category) -> Unit
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Renders the chip at index in categories, emphasised when its sno equals the selected
     * category's sno.
     */
    override fun invoke(itemScopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = itemScopeArg as y1.e_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as o2.j_2
        val changed = (changedArg as Number).toInt()
        // The item scope adds bit 4 or 2 and the index adds bit 32 or 16, each only when that slot
        // of changed is clear.
        var dirty = if ((changed and 6) == 0) (if (composer.n(itemScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.r(index)) 32 else 16)
        }
        // The body runs unless dirty and 0x93 equals 146 (bits 128, 16 and 2). The flag dirty and
        // 1 is passed alongside.
        if (composer.y(dirty and 1, (dirty and 0x93) != 146)) {
            // An index beyond categories throws here, so the item count must come from this same
            // list.
            val category = categories[index]
            composer.o(1408666296)
            val selectedCategory = selectedCategoryProvider()
            // A null selection leaves every chip unselected. Categories are matched by sno, not by
            // object identity.
            val isSelected = selectedCategory != null && category.sno == selectedCategory.sno
            val tagModifier = SentryModifier.a("<anonymous>")
            val widthModifier = androidx.compose.foundation.layout.d_2.b(modifier)
            composer.o(-1633490746)
            val onSelected = onCategorySelected
            // The cached click action is rebuilt only when onCategorySelected or the category
            // changes, or when nothing is stored yet.
            val invalid = composer.n(onSelected) or composer.H(category)
            var clickAction = composer.F()
            if (invalid || clickAction == o2.j_2.a_2.a) {
                clickAction = CategoryClickAction(onSelected, category, null)
                composer.A(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickAction as suspend () -> Unit
            composer.l()
            val chipModifier = tagModifier.then(
                androidx.compose.foundation.layout.f_2.h(clickableThrottle(widthModifier, true, onClick), 10f, 0f, 2)
            )
            // Box node for the chip: measure policy, composition locals and modifier are applied to it
            val measurePolicy = w1.h_2.d(a3.d_2.a_2.a, false)
            val keyHash = composer.K()
            val locals = composer.d()
            val materialized = androidx.compose.ui.c_2.c(chipModifier, composer)
            val nodeFactory = z3.e_2.a_2.b_4
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            o2.b4_2.a(measurePolicy, z3.e_2.a_2.f, composer)
            o2.b4_2.a(locals, z3.e_2.a_2.e_4, composer)
            val setKeyHash = z3.e_2.a_2.g
            if (composer.t() || composer.F() != keyHash) {
                com.facebook.appevents.r_2.a(keyHash, composer, keyHash, setKeyHash)
            }
            o2.b4_2.a(materialized, z3.e_2.a_2.d_4, composer)
            val textStyle = if (isSelected) AppTypography.emphasis else AppTypography.normal
            val textColor: Long
            // Each colour branch has its own composer.o key and its own l(), so the two branches
            // stay separate.
            if (isSelected) {
                composer.o(980833513)
                textColor = AppTheme.colors(composer).textPrimary
                composer.l()
            } else {
                composer.o(980924839)
                textColor = AppTheme.colors(composer).textSecondary
                composer.l()
            }
            val name = category.name
            val textPadding = androidx.compose.foundation.layout.f_2.g(Modifier, 2f, 13f)
            l2.l7_2.b(name, SentryModifier.a("<anonymous>").then(textPadding), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0,
                    65528)
            composer.f()
            composer.l()
        } else {
            composer.k()
        }
        return Unit
    }
}
