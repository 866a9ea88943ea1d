/*
 * Passes a selected tag name and tag to the host view model's selectedTag to refresh the list.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.list.AOListNormalViewModel
import co.vellezo.offerwall.model.entity.AOTag

/**
 * purpose  : 선택된 태그가 변경되면 [AOListNormalViewModel.selectedTag]를 호출하여 광고 목록을 필터링/갱신.
 */

internal class TagSelectionHandler(private val host: NormalListFragment) :
	suspend (Pair<String, AOTag>?) -> Unit {
	override suspend fun invoke(value: Pair<String, AOTag>?) {
		// A null pair means no selection and returns without calling the view model.
		val (tagName, tag) = value ?: return
		host.getViewModel().selectedTag(tagName, tag)
	}
}
