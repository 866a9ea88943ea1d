/*
 * Inflates the indicator layout by hand for the loading dialog and wraps its root and indicator
 * image in an IndicatorBinding.
 */
package co.vellezo.offerwall.base.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

internal class InflateIndicatorLambda(private val fragment: LoadingDialog) : () -> IndicatorBinding {
  override fun invoke(): IndicatorBinding {
    val view = fragment.layoutInflater.inflate(R.layout.ao_indicator, null, false)
    val indicatorId = R.id.indicator
    // A missing indicator child throws NullPointerException naming the resource, so no partial
    // binding is returned.
    val indicator = androidx.viewbinding.ViewBindings.findChildViewById(view, indicatorId) as AppCompatImageView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(indicatorId))
    return IndicatorBinding(view as ConstraintLayout, indicator)
  }
}
