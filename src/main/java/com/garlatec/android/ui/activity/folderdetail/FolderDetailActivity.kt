/*
 * Shows one folder's detail list by wiring injected view models into data binding and passing
 * events between them. onCreate subscribes to LiveData and flows first, then binds the view models
 * and adapter. It also listens for a fragment result whose sort/filter key triggers a reload. The
 * options menu has an edit action whose label switches detailViewModel's editState, and the menu
 * is rebuilt when the user changes. Category, load and action flows are collected only while
 * STARTED, and onResume refreshes the data and re-sends landing info each time the screen returns.
 */
package com.garlatec.android.ui.activity.folderdetail

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garlatec.android.R
import com.meltatec.arch.user.entity.User
import com.garlatec.android.domain.dto.section.SectionList
import com.garlatec.android.ui.activity.BaseActivity
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import analytics.Action
import analytics.CategoryKey
import analytics.Screen
import control.ListControl
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import data.FilterData
import databinding.ActivityFolderDetailBinding
import delegate.ExtraDelegate.Companion.extraDelegate
import detail.ActionEvent
import detail.DetailViewModel
import detail.SectionViewModel
import eventprovider.AnalyticsEventProvider
import eventprovider.LandingType
import ext.hide
import extra.ExtraKey
import filter.CategoryChipEvent
import filter.FilterViewModel
import folderlist.FolderAdapter
import injection.HasInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import landing.LandingViewModel
import liststate.ListState
import liststate.scrollEvents
import option.FilterOption
import sort.SortFilterViewModel
import toast.ToastProvider
import util.encodeForLog

class FolderDetailActivity(
    @LayoutRes override val layoutId: Int = R.layout.activity_folder_detail
) : BaseActivity<ActivityFolderDetailBinding>(), HasInjector {
    @Inject lateinit var adapter: FolderAdapter
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var provider: ViewModelProvider
    @Inject lateinit var toastProvider: ToastProvider
    @Inject lateinit var analyticsEventProvider: AnalyticsEventProvider

    val folderSno: Long by extraDelegate("folder_sno", 0L)
    /**
     * Falls back to LandingType.FOLDER.value when the extra is absent, and is sent to
     * landingViewModel on every resume.
     */
    private val landingFrom: String by extraDelegate(ExtraKey.LANDING_FROM.name, LandingType.FOLDER.value)

    /**
     * Lazy so provider is read only on first use; reading the lateinit provider before injection
     * would throw UninitializedPropertyAccessException.
     */
    private val detailViewModel by lazy { provider.get(DetailViewModel::class.java) }
    private val sortFilterViewModel by lazy { provider.get(SortFilterViewModel::class.java) }
    private val filterViewModel by lazy { provider.get(FilterViewModel::class.java) }
    private val sectionViewModel by lazy { provider.get(SectionViewModel::class.java) }
    private val topParentViewModel by lazy { provider.get(TopParentViewModel::class.java) }
    /**
     * These two come from analyticsEventProvider and may be null, which is why every call on them
     * uses ?. and is skipped when null.
     */
    private val landingViewModel by lazy { analyticsEventProvider.get(LandingViewModel::class.java) }
    private val listControl by lazy { analyticsEventProvider.get(ListControl::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the binding assignments; the scroll observer it creates reads
        // binding.recyclerView, so binding must already exist here.
        observeViewModels()

        binding.detailViewModel = detailViewModel
        binding.filterData = FilterData(filterViewModel, FilterOption.None)
        binding.recyclerAdapter = adapter
        binding.topParentViewModel = topParentViewModel
        binding.refresh()
        // Registered with this activity as lifecycle owner, so FragmentManager delivers the result
        // only while the activity is at least STARTED.
        supportFragmentManager.setFragmentResultListener("__REQUEST_KEY", this) {
            requestKey,
            bundle -> handleSortFilterResult(requestKey, bundle)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit, menu)
        menu.findItem(R.id.menu_edit).actionView?.apply {
            // A null result is treated like false: the label is hidden and no click listener is
            // attached.
            if (isEditable() != true) {
                findViewById<TextView>(R.id.text).visibility = View.INVISIBLE
            } else {
                setOnClickListener {
                    onEditClicked(this, it)
                }

                // Skips reading detailViewModel when provider has not been injected yet, so the
                // menu is built without the greyed-out state instead of throwing.
                if (::provider.isInitialized) {
                    // While editing, the label is greyed out and made unclickable, so it stays
                    // inert until the menu is built again.
                    if (detailViewModel.isEditing()) {
                        findViewById<TextView>(R.id.text).setTextColor(ContextCompat.getColor(baseContext, R.color.gray30))
                        isClickable = false
                    }
                }
            }
        }

        return true
    }

    override fun onUserChanged(user: User) {
        super.onUserChanged(user)
        // Re-runs onCreateOptionsMenu so the edit action reflects whether the new user may edit.
        invalidateOptionsMenu()
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onDestroy() {
        super.onDestroy()

        // Release is skipped when the binding was never set up.
        if (isBindingInitialized()) {
            binding.recyclerView.release()
        }
    }

    override fun onPause() {
        super.onPause()

        adapter.onPause()
    }

    override fun onResume() {
        super.onResume()
        tracker.logScreen(Screen.FOLDER)
        // Reloads on every resume, not just the first, so data changed on other screens shows up
        // on return.
        detailViewModel.refresh()
        landingViewModel?.setLanding(
                mapOf(ExtraKey.LANDING_FROM to landingFrom)
        )
        listControl?.onResumeScreen()

        adapter.onResume()
    }

    private fun observeViewModels() {
        detailViewModel.listState.observe(this) { handleListState(it) }
        detailViewModel.title.observe(this) { applyTitle(it) }
        detailViewModel.sections.observe(this) { applySections(it) }

        lifecycleScope.launch {
            // All three collectors are cancelled on stop and restarted on start; each has its own
            // launch so one suspended collect does not block the others.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    filterViewModel.selectedCategory.collect { event ->
                        if (event is CategoryChipEvent.Selected) {
                            tracker.logEventParams(
                                Action.APPLY_CATEGORY_CHIP_FILTER,
                                mapOf(
                                    CategoryKey.CATEGORY_SNO to event.category.sno.toString(),
                                    CategoryKey.CATEGORY_NAME to event.category.name.encodeForLog(),
                                )
                            )
                            listControl?.selectCategory(event.category.sno, event.category.name)
                            detailViewModel.applyCategory(event.category)
                        }
                    }
                }
                launch {
                    filterViewModel.loadEvents.collect { event ->
                        if (!event.isLoading) {
                            detailViewModel.showError(event.message)
                            detailViewModel.finishLoading()
                        }
                    }
                }
                launch {
                    detailViewModel.actions.collect { action ->
                        when (action) {
                            is ActionEvent.Link -> listControl?.openLink(action.value)
                            is ActionEvent.Web -> listControl?.openWeb(action.value)
                            is ActionEvent.Scroll -> listControl?.scrollToTop()
                            is ActionEvent.Reload -> listControl?.reload()
                        }
                    }
                }
            }
        }

        // The observer is tied to the activity lifecycle and fed by the recycler's scroll events;
        // its callback hides the recycler view.
        lifecycle.addObserver(
            topParentViewModel.createObserver(binding.recyclerView.scrollEvents()) {
                binding.recyclerView.hide()
            }
        )
    }

    private fun handleListState(state: ListState) {
        // Only Error states show a toast, with the error and the fail_to_get_goods string; other
        // states are ignored here.
        if (state is ListState.Error) {
            toastProvider.show(state.error, R.string.fail_to_get_goods)
        }
    }

    private fun applyTitle(title: String) {
        sectionViewModel.setTitle(title)
    }

    private fun applySections(sections: SectionList) {
        sectionViewModel.setSections(sections)
    }

    private fun handleSortFilterResult(requestKey: String, bundle: Bundle) {
        // Nothing happens when the bundle lacks this key; otherwise the key is set before load is
        // called.
        bundle.getString("SortFilterViewModelDelegator_REQUEST_KEY")?.let {
            sortFilterViewModel.setKey(it)
            detailViewModel.load()
        }
    }

    private fun onEditClicked(actionView: View, view: View) {
        val textView = actionView.findViewById<TextView>(R.id.text)
        toggleEditMode(textView)
    }

    private fun toggleEditMode(textView: TextView) {
        val editState = detailViewModel.editState
        // A null editing value counts as not editing. For example, null leads to onEditStart, the
        // label changes to "cancel", and then setEditing(true) is called.
        if (editState.editing.value != true) {
            listControl?.onEditStart()
            tracker.logEvent(Action.CLICK_EDIT_ON)
            textView.text = resources.getString(R.string.cancel)
        } else {
            tracker.logEvent(Action.CLICK_EDIT_OFF)
            textView.text = resources.getString(R.string.edit)
        }

        // The new value is the negation of the state read before the click: true becomes false,
        // and false or null becomes true.
        editState.setEditing(editState.editing.value != true)
    }
}
