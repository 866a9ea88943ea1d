/*
 * Shows the taste-selection onboarding: a guide row and photo rows in one adapter. Two item types
 * are registered in an ItemModelRegistry, each with its own view type: a guide layout keyed by
 * Unit and a photo holder keyed by OnBoardingPhoto. Back presses are pushed into a relay as
 * timestamps, and each press is compared with the one before it. Two presses within a second close
 * the screen; a slower press only shows a closing hint.
 */
package com.garlatec.android.ui.activity.onboarding

import analytics.AnalyticsEventProvider
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import com.garlatec.android.R
import com.garlatec.android.domain.dto.onboarding.OnBoardingPhoto
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider
import com.garlatec.android.ui.activity.BaseActivity
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import databinding.ActivityPhotoOnBoardingBinding
import diff.DefaultDiffCallback
import analytics.AnalyticsEvent as EventName
import holder.BaseViewHolder
import holder.PhotoHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import itemmodel.ItemModel
import javax.inject.Inject
import javax.inject.Provider
import logger.Logger
import message.UiMessage
import onboarding.PhotoViewModel
import registry.HolderViewTypeEntry
import registry.ItemModelRegistry
import registry.LayoutViewTypeEntry
import registry.ViewTypeEntry
import tracker.Tracker
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider

class PhotoOnBoardingActivity @JvmOverloads constructor(
    private val layoutResId: Int = R.layout.activity_photo_on_boarding
) : BaseActivity<ActivityPhotoOnBoardingBinding>() {

    /**
     * The same instance is passed to the layout and to every PhotoHolder, so both work on one
     * shared state.
     */
    private val photoViewModel: PhotoViewModel by ViewModelLazy(
        PhotoViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )

    @Inject
    lateinit var analyticsEventProvider: AnalyticsEventProvider

    @Inject
    lateinit var itemModelProvider: Provider<ItemModel>

    /**
     * Both are looked up lazily and may be null, in which case the calls in onResume are skipped.
     */
    private val tracker: Tracker? by lazy { analyticsEventProvider.get(Tracker::class.java) }

    private val logger: Logger? by lazy { analyticsEventProvider.get(Logger::class.java) }

    override val layoutId: Int
        get() = layoutResId

    override fun onResume() {
        super.onResume()
        eventTracker.track(EventName.TASTE_SELECTION)
        tracker?.resume()
        logger?.onResume()
    }

    /**
     * Seeded with 0, so the very first press already has a predecessor to pair with; toSerialized
     * makes accept safe to call from any thread.
     */
    private val backPressRelay: Relay<Long> = BehaviorRelay.createDefault(0L).toSerialized()

    /**
     * Does not call super, so back presses never close the screen directly and only go through the
     * relay.
     */
    override fun onBackPressed() = backPressRelay.accept(System.currentTimeMillis())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = photoViewModel

        val diffCallback = DefaultDiffCallback<Any>()
        val itemModelRegistry = ItemModelRegistry<Any>()

        // Each registered item type takes the next free view type
        val guideViewType = itemModelRegistry.nextViewType
        itemModelRegistry.nextViewType = guideViewType + 1
        val guideModel: ViewTypeEntry =
            LayoutViewTypeEntry(R.layout.holder_photo_on_boarding_guide, null, null, guideViewType)
        // The entry is stored under both its class and its view type, so it can be found from a
        // Unit item as well as from a view type number.
        itemModelRegistry.entriesByClass[Unit::class] = guideModel
        itemModelRegistry.entriesByViewType[guideModel.viewType] = guideModel

        // Each new holder asks the Provider for its ItemModel and shares the activity's photo view
        // model.
        val photoHolderFactory: (ViewGroup) -> BaseViewHolder<OnBoardingPhoto> = {
            PhotoHolder(it, photoViewModel, itemModelProvider.get())
        }
        val photoViewType = itemModelRegistry.nextViewType
        itemModelRegistry.nextViewType = photoViewType + 1
        val photoModel: ViewTypeEntry = HolderViewTypeEntry(photoHolderFactory, null, photoViewType)
        itemModelRegistry.entriesByClass[OnBoardingPhoto::class] = photoModel
        itemModelRegistry.entriesByViewType[photoModel.viewType] = photoModel

        binding.run {
            itemIds = photoModel.viewType
            // Built only after both item types are registered.
            adapter = itemModelRegistry.build(diffCallback)
        }
        observeBackPress()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later calls to getIntent see the newest one instead of
        // the one that first launched the activity.
        setIntent(intent)
    }

    private fun observeBackPress() {
        // BUFFER keeps every press, and buffer(2, 1) slides a two-item window that pairs each
        // timestamp with the previous one. For example, the seed 0 and a press at 5000 give (0,
        // 5000), which shows the message; a press at 5600 then gives (5000, 5600), which finishes.
        val backPresses = backPressRelay
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(AndroidSchedulers.mainThread())
            .buffer(2, 1)
            .map { it[0] to it[1] }
        subscribeOnLifecycle(backPresses) { time ->
            // A second back press within one second closes the screen
            if (time.second - time.first < 1000L) finish()
            else photoViewModel.showMessage(UiMessage.Resource(R.string.app_closing_comment, isLong = false))
        }
    }
}
