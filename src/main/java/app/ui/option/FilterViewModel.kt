package app.ui.option

import app.offer.tracking.OptionItem
import com.meltatec.arch.user.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each user to the option for their skin tone, or null for anonymous users
 * and users without a skin tone.
 */
internal class SkinToneFlow(
    private val upstream: Flow<User>,
    private val filterViewModel: FilterViewModel
) : Flow<OptionItem?> {
    /**
     * Emits once per upstream user. Anonymous users get null even when a skin tone is set.
     * Otherwise the option is looked up by the skin tone's name.
     */
    override suspend fun collect(collector: FlowCollector<OptionItem?>) {
        upstream.collect { user ->
            val skinTone = if (user.isAnonymous) {
                null
            } else {
                user.skinTone?.let { filterViewModel.getSkinOption(it.name) }
            }
            collector.emit(skinTone)
        }
    }
}
