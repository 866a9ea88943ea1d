package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

object PaddingModifierFactory {
    /**
     * Returns the clipped copy, not the input: [modifier] clipped to corners of [padding] dp.
     */
    @JvmStatic
    fun withDensityPadding(padding: Float, modifier: Modifier): Modifier =
        modifier.clip(RoundedCornerShape(padding.dp))
}
