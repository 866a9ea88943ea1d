package app.flipcard.ui

import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard
import io.sentry.compose.SentryModifier
import l2.l7_2
import o2.b4_2
import o2.j_2

class DescriptionCardContent2(
    val descriptionCard: DescriptionCard,
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Low bits equal to 2 mean nothing changed. The body is skipped only if the composer also
        // allows it through b().
        if (changed and 3 == 2 && composer.b()) {
            composer.k()
        } else {
            val columnTag = SentryModifier.a("DescriptionCard")
            val companion = androidx.compose.ui.d_2.a_2.b
            val columnModifier = columnTag.g(androidx.compose.foundation.layout.g_2.r(companion, 140f))
            val columnPolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.m, composer, 0)
            val columnHash = composer.K()
            val columnLocals = composer.d()
            val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, composer)
            val nodeFactory = z3.e_2.a_2.b_4
            if (composer.v() == null) {
                o2.h_2.b()
            }
            composer.i()
            // Either branch leaves one node open. Each open must be matched by one of the f()
            // calls at the end.
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            val setMeasurePolicy = z3.e_2.a_2.f
            b4_2.a(columnPolicy, setMeasurePolicy, composer)
            val setLocals = z3.e_2.a_2.e_4
            b4_2.a(columnLocals, setLocals, composer)
            val setHash = z3.e_2.a_2.g
            // The hash is written only when t() is true or the stored value differs, so an
            // unchanged hash is not written again.
            if (composer.t() || composer.F() != columnHash) {
                com.facebook.appevents.r_2.a(columnHash, composer, columnHash, setHash)
            }
            val setModifier = z3.e_2.a_2.d_4
            b4_2.a(columnMaterialized, setModifier, composer)

            // The card image fills the full width at a fixed height of 168, above the description
            // row.
            val card = descriptionCard
            val cardImage = card.cardImage
            val cardImageSize = androidx.compose.foundation.layout.g_2.h(
                androidx.compose.foundation.layout.g_2.f(companion, 1.0f),
                168f,
            )
            nc.d_2.a(
                cardImage,
                SentryModifier.a("DescriptionCard").g(cardImageSize),
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                12582960,
                0,
                8060,
            )

            val rowLayout = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.h(
                    androidx.compose.foundation.layout.g_2.f(companion, 1.0f),
                    44f,
                ),
                12f,
                0.0f,
                0.0f,
                0.0f,
                14,
            )
            val rowModifier = SentryModifier.a("DescriptionCard").g(rowLayout)
            val rowPolicy = w1.s1_2.a(w1.b_2.a, a3.d_2.a_2.k, composer, 48)
            val rowHash = composer.K()
            val rowLocals = composer.d()
            val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
            // This repeats the column's node sequence for the nested row, reusing the same factory
            // and setters.
            if (composer.v() == null) {
                o2.h_2.b()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            b4_2.a(rowPolicy, setMeasurePolicy, composer)
            b4_2.a(rowLocals, setLocals, composer)
            if (composer.t() || composer.F() != rowHash) {
                com.facebook.appevents.r_2.a(rowHash, composer, rowHash, setHash)
            }
            b4_2.a(rowMaterialized, setModifier, composer)

            val descriptionText = mc.a_2.b(ad.i_2.d(card.description.text))
            val textModifier = SentryModifier.a("DescriptionCard")
            val textColor = mb.d0_2.a(composer).y
            l7_2.c(
                descriptionText,
                textModifier,
                textColor,
                0L,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                mb.k0_2.v,
                composer,
                0,
                0,
                131066,
            )

            val url = card.description.image.url
            // Unlike the card image, this image takes both its width and height from
            // description.image instead of fixed values.
            val descriptionImageSize = androidx.compose.foundation.layout.g_2.h(
                androidx.compose.foundation.layout.g_2.r(companion, card.description.image.width.toFloat()),
                card.description.image.height.toFloat(),
            )
            nc.d_2.a(
                url,
                SentryModifier.a("DescriptionCard").g(descriptionImageSize),
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                12582912,
                0,
                8060,
            )
            // The first f() closes the row and the second closes the outer column, in reverse
            // order of opening.
            composer.f()
            composer.f()
        }
    }
}
