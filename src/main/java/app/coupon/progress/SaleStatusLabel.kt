/*
 * Returns a value chosen by kind. For 0 it returns whether the given Animatable is still below 1.
 * For any other kind it returns a label for the saleType of the goods the given lambda yields, or
 * null when that lambda yields none.
 */
package app.coupon.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.util.DateFormatter
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class SaleStatusLabel(val source: Any, val kind: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 expects a Float Animatable and any other kind expects a goods lambda; a
            // mismatched source throws ClassCastException here.
            0 -> return (source as Animatable<Float, AnimationVector1D>).value < 1f
            else -> {
                val goods = (source as () -> GoodsBasic.Goods?).invoke() ?: return null
                return when (goods.saleType) {
                    "SOLD_OUT" -> "\ud488\uc808"
                    "SALE_WAIT" -> {
                        val saleStartAt = goods.saleStartAt
                        var label: String? = null
                        // The start time is formatted as HH:mm. It is combined with a fixed word
                        // when daysBetween gives 0 or 1, or with the M/d date when it gives 2 or
                        // more.
                        if (saleStartAt != null) {
                            val now = Date()
                            val locale = Locale.KOREA
                            val time = SimpleDateFormat("HH:mm", locale).format(saleStartAt)
                            val days = DateFormatter.daysBetween(saleStartAt, now)
                            label = when {
                                days == 0 -> "\uc624\ub298 " + time + " \uc624\ud508"
                                days == 1 -> "\ub0b4\uc77c " + time + " \uc624\ud508"
                                days in 2..Int.MAX_VALUE ->
                                    SimpleDateFormat("M/d", locale).format(saleStartAt) + " " + time + " \uc624\ud508"
                                else -> null
                            }
                        }
                        // A missing start time or a negative day count falls back to the SOLD_OUT
                        // label.
                        label ?: "\ud488\uc808"
                    }
                    "ON_SALE" -> "\uad6c\ub9e4\ud558\uae30"
                    "STOP_SALE" -> "\ud310\ub9e4\uac00 \uc885\ub8cc\ub41c \uc0c1\ud488\uc785\ub2c8\ub2e4"
                    else -> "\ud310\ub9e4\uac00 \uc885\ub8cc\ub41c \uc0c1\ud488\uc785\ub2c8\ub2e4"
                }
            }
        }
    }
}
