package app.camera.ui

import android.view.View
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import java.util.WeakHashMap

class StoryScreenContent(
    val onClose: () -> Unit
) : (o2.j_2, Int) -> Unit {
    override fun invoke(composer: o2.j_2, i: Int) {
        // When the low two bits of i are exactly 2 and composer.b() holds, only composer.k() runs
        // and nothing below is built.
        if ((i and 3) == 2 && composer.b()) {
            composer.k()
            return
        }
        val transparent = h3.k1_2.k
        val companion = Modifier.Companion.b
        val alignment = a3.d_2.a_2.b
        val modifier = SizeKt.f(BoxScopeInstance.a.align(companion, alignment), 1.0f)
        val dimmed = h3.k1_2.b(0.34f, h3.k1_2.c)
        // The first colour is the dimmed one and the second the transparent one, so swapping them
        // flips which end the gradient starts at.
        val colors = arrayOf(h3.k1_2(dimmed), h3.k1_2(transparent))
        // Gradient background from the dimmed colour to transparent
        val background = androidx.compose.foundation.a_2.a(modifier, h3.c1_2.a_2.b(listOf(*colors)))
        val v: WeakHashMap<View, w1.h2_2> = w1.h2_2.v
        mb.j2_2.a(w1.i2_2.a(background, w1.h2_2.a_2.c(composer).f), transparent, 0.0f, null, 0L, null, w2.c_2.c(-1611224476, ActionButtonContent(onClose), composer), null, composer, 12582960, 380)
    }
}
