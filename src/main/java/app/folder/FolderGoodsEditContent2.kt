package app.folder

import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import com.garlatec.android.R
import commerce.goods.GoodsItemPresenter
import io.sentry.compose.SentryModifier
import paging.PagingController

/**
 * Lays out the goods content with weight 1f, followed by the delete button, inside one node opened
 * and closed in this call.
 */
public class FolderGoodsEditContent2(
    public val goodsCount: Int,
    public val goodsList: () -> List<GoodsItemPresenter>,
    public val pagingController: PagingController<*>,
    public val selectedGoodsSnos: () -> Set<Long>,
    public val onGoodsClick: (Long) -> Unit,
    public val onDeleteClick: () -> Unit,
) : Function3<w1.l1_2, o2.j_2, Int, Unit> {
    public override fun invoke(it: w1.l1_2, composer: o2.j_2, changed: Int) {
        // The body is skipped only when the masked changed bits equal 16 and composer.b() also
        // holds; any other combination runs it.
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            val screenModifier = SentryModifier.a("FolderGoodsEditScreen")
            val modifierCompanion = androidx.compose.ui.d_2.a_2.b
            val columnModifier = screenModifier.g(androidx.compose.foundation.layout.g_2.d(modifierCompanion, 1.0f))
            val measurePolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.K()
            val localMap = composer.d()
            val materializedModifier = androidx.compose.ui.c_2.c(columnModifier, composer)
            val nodeFactory = z3.e_2.a_2.b_4
            // the column node can only be emitted with a matching applier
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            // Paired with composer.f() at the end of this branch, so the branch must run to that
            // call.
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            o2.b4_2.a(measurePolicy, z3.e_2.a_2.f, composer)
            o2.b4_2.a(localMap, z3.e_2.a_2.e_4, composer)
            val setCompositeKeyHash = z3.e_2.a_2.g
            // The key hash is written on first insertion and again whenever the stored one
            // differs, so a reused node never keeps an old hash.
            if (composer.t() || composer.F() != compositeKeyHash) {
                com.facebook.appevents.r_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            o2.b4_2.a(materializedModifier, z3.e_2.a_2.d_4, composer)
            val weightTagModifier = SentryModifier.a("FolderGoodsEditScreen")
            // The weight is the constant 1.0f, so this check never fails; a weight of zero or less
            // would be rejected here.
            if (!(1.0f > 0.0)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            // coerceAtMost caps the weight at Float.MAX_VALUE, leaving 1.0f unchanged. true makes
            // the content fill its weighted share.
            val weightModifier = weightTagModifier.g(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            )
            val count = goodsCount
            val goods = goodsList
            val controller = pagingController
            val selected = selectedGoodsSnos
            // The goods content takes weight 1f, so it gets the height the button leaves.
            SelreNoContent(count, goods, controller, selected, onGoodsClick, weightModifier, composer, 0)
            composer.o(1849434622)
            var remembered = composer.F()
            // The state is created only while the slot still holds the empty marker, so later
            // recompositions reuse it. HasSelectedGoods gets the selected lambda itself, not the
            // current set.
            if (remembered === o2.j_2.a_2.a) {
                remembered = o2.o3_2.d(HasSelectedGoods(selected))
                composer.A(remembered)
            }
            // Throws ClassCastException if the slot holds any other kind of object.
            val deleteEnabledState = remembered as o2.x3_2
            composer.l()
            val deleteText = f4.e_2.a(R.string.delete_goods, composer)
            val buttonStyle = PrimaryButtonStyle.Large
            val buttonColor = ButtonColor.GRAY
            // The button's enabled flag follows this state and no longer reads selectedGoodsSnos
            // directly.
            val enabled = deleteEnabledState.value as Boolean
            val buttonLayout = androidx.compose.foundation.layout.g_2.f(
                androidx.compose.foundation.layout.f_2.f(modifierCompanion, 12),
                1.0f
            )
            val buttonModifier = SentryModifier.a("FolderGoodsEditScreen").g(buttonLayout)
            PrimaryButton(
                deleteText,
                buttonStyle,
                buttonColor,
                onDeleteClick,
                buttonModifier,
                enabled,
                false,
                null,
                null,
                composer,
                24960,
                960
            )
            // Closes the node opened by composer.i().
            composer.f()
        }
    }
}
