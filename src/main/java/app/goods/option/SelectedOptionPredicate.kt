/*
 * Answers whether the component's goodsOptionSno is in the set of selected option numbers.
 */
package app.goods.option

import com.meltatec.feature.ably.domain.dto.OptionComponent

class SelectedOptionPredicate(private val selectedSnos: Set<Long>, private val component: OptionComponent) : () -> Boolean {
    override fun invoke(): Boolean {
        return selectedSnos.contains(component.goodsOptionSno)
    }
}
