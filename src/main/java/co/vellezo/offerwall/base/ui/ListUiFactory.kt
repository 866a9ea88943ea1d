/*
 * Builds a new AdListAdapter on each call, wired to the fragment's lifecycle scope, a
 * CalculatorTimeLambda over the fragment, and footer and ad click handlers.
 */
package co.vellezo.offerwall.base.ui

import androidx.lifecycle.lifecycleScope
import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel

/**
 * purpose  : 푸터 클릭, 광고 클릭 콜백을 포함하는 [AdListAdapter] 생성 로직.
 */
internal class ListUiFactory(
	private val viewModelHolder: BaseListFragment<*, *>
) : () -> AdListAdapter {
	override fun invoke(): AdListAdapter {
		// The view model is fetched inside each click lambda at click time, while isBrand is read
		// once when the adapter is built.
		return AdListAdapter(
			viewModelHolder.lifecycleScope,
			CalculatorTimeLambda(viewModelHolder),
			{ viewModelHolder.getViewModel().onFooterClick() },
			{ ad -> viewModelHolder.getViewModel().onAdClick(ad) },
			viewModelHolder.getViewModel().isBrand
		)
	}
}
