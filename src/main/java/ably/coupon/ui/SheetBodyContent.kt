package ably.coupon.ui

/**
 * Sheet body that collects the view model's state flow and renders it under a SheetConfig built
 * with true.
 */
internal class SheetBodyContent(
    val sheet: DismissableSheetFragment,
) : Function3<w1.s_2, o2.j_2, Int, Unit> {

    override fun invoke(scope: w1.s_2, composer: o2.j_2, flags: Int) {
        // This skips only when flags and 0x11 equal 16 and composer.b() holds.
        if ((flags and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            val fragment = sheet
            val state = l7.b_2.c(fragment.viewModel().stateHolder.stateFlow, composer)
            o2.y_2.a(
                app.factory.SheetLocals.LocalSheetConfig.a(app.factory.SheetConfig(true)),
                w2.c_2.c(-1638570531, SheetStateContent(fragment, state), composer),
                composer,
                56,
            )
        }
    }
}
