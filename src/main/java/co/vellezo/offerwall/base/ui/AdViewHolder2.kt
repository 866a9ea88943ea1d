/*
 * Abstract RecyclerView row holder for an ad. Subclasses bind an AOAd, react to its impression,
 * start, end and click events, and update the label, text, subtitle and selection state. It
 * carries the given lifecycle scope and time calculator, plus a nullable job slot.
 */
package co.vellezo.offerwall.base.ui

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import co.vellezo.offerwall.model.entity.AOAd

internal abstract class AdViewHolder2(
    itemView: View,
    val lifeCycleScope: LifecycleCoroutineScope,
    val calculatorTime: CalculatorTimeLambda
) : RecyclerView.ViewHolder(itemView) {
    var job: Job? = null

    abstract fun reset()

    abstract fun bindAd(ad: AOAd)

    abstract fun onAdImpression(ad: AOAd)

    abstract fun onAdStarted(ad: AOAd)

    abstract fun onAdEnded(ad: AOAd)

    abstract fun onAdClicked(ad: AOAd)

    abstract fun setLabel(adLable: String)

    abstract fun bindText(template: String)

    abstract fun setSubtitle(subtitle: String)

    abstract fun setSelected(isSelected: Boolean)

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
