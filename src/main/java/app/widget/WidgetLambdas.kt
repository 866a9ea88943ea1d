package app.widget

import app.theme.ThemeLocals
import o2.j_2
import v6.z_2

internal object WidgetLambdas {
    /**
     * The first branch runs only when the low two bits of changed equal 2 and composer.b() is
     * true.
     */
    val contentLambda: w2.b_2 = w2.b_2(-303001156, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.b()) {
            composer.k()
        } else {
            z_2.a(null, ThemeLocals.colors(composer).indicator, composer, 0)
        }
    }, false)
}
