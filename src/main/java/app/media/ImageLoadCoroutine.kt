package app.media

import android.content.Context
import ka.g_2
import ka.i_2
import ka.k_2
import ka.r_2
import transformation.BlurTransformation
import app.fetch.p_2
import app.fetch.s_2

/**
 * The blur transformation is added only when applyBlur is true. Returns null whenever the load
 * result is not an r_2.
 */
internal suspend fun Context.loadImage(url: String, applyBlur: Boolean): Any? {
    val imageLoader = p_2.a_2(this).a()

    val imageRequest = g_2.a_2(this)
        .apply {
            c = url

            val transformations = when(applyBlur) {
                true -> listOf(BlurTransformation(this@loadImage))
                false -> emptyList()
            }

            i_2.a(this, transformations)

            k_2.a(this, false)
        }
        .a()

    val result = imageLoader.a(imageRequest)
    return if(result is r_2) {
        s_2.c(result.a)
    } else null
}
