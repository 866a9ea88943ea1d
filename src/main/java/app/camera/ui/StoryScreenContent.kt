package app.camera.ui

import android.view.View
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import java.util.WeakHashMap
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer

class StoryScreenContent(
    val onClose: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // When the low two bits of i are exactly 2 and composer.skipping holds, only composer.skipToGroupEnd() runs
        // and nothing below is built.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val transparent = androidx.compose.ui.graphics.Color.Transparent
        val companion = Modifier.Companion.b
        val alignment = Alignment.TopCenter
        val modifier = SizeKt.f(BoxScopeInstance.a.align(companion, alignment), 1.0f)
        val dimmed = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.34f)
        // The first colour is the dimmed one and the second the transparent one, so swapping them
        // flips which end the gradient starts at.
        val colors = arrayOf(androidx.compose.ui.graphics.Color(dimmed), androidx.compose.ui.graphics.Color(transparent))
        // Gradient background from the dimmed colour to transparent
        val background = androidx.compose.foundation.BackgroundKt.a(modifier, androidx.compose.ui.graphics.Brush.Companion.b(listOf(*colors)))
        val v: WeakHashMap<View, androidx.compose.foundation.layout.WindowInsetsHolder> = androidx.compose.foundation.layout.WindowInsetsHolder.v
        mb.j2_2.a(androidx.compose.foundation.layout.WindowInsetsPaddingKt.a(background, androidx.compose.foundation.layout.WindowInsetsHolder.a_2.c(composer).f), transparent, 0.0f, null, 0L, null, androidx.compose.runtime.internal.rememberComposableLambda(-1611224476, ActionButtonContent(onClose), composer), null, composer, 12582960, 380)
    }
}
