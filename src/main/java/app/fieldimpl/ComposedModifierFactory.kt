package app.fieldimpl

import androidx.compose.ui.Modifier
import h3.k1_2
import h3.r2_2
import o2.j_2
import p1.b_2
import p1.s_2
import app.util.lambda.p_2

class ComposedModifierFactory(
    @JvmField val factory: b_2<k1_2, s_2>,
    @JvmField val interactionSource: r2_2,
) : Function3<Modifier, j_2, Int, Modifier> {

    /**
     * The changed flags are never read; the result depends only on modifier, factory and
     * interactionSource.
     */
    override fun invoke(modifier: Modifier, composer: j_2, changed: Int): Modifier {
        composer.o(-778167190)
        val result = p_2.a(modifier, 1, factory.d().a, interactionSource)
        composer.l()
        return result
    }

}
