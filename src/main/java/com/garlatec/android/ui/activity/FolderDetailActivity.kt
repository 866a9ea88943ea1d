/*
 * Shows a folder's items as a list screen. onCreate sets up error toasts and the scroll-to-top
 * button, requests the first page, and hands the view model, adapter and top-button view model to
 * the layout binding. The options menu offers an edit action only when isMember is true; tapping
 * it toggles the checkbox component's selectable flag and swaps the label between cancel and edit.
 * Resume and pause turn the visibility listener's delegation on and off, and a user change
 * rebuilds the menu.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.garlatec.android.R
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import com.meltatec.arch.user.entity.User
import com.garlatec.android.databinding.ActivityFolderDetailBinding
import com.garlatec.android.model.viewModel.FolderDetailViewModel
import com.garlatec.android.palette.extension.top
import com.garlatec.android.ui.widget.recyclerView.OnItemVisibleListener
import com.garlatec.android.ui.widget.recyclerView.adapter.nonrealm.FolderDetailAdapter
import com.garlatec.android.util.ListState
import com.garlatec.android.util.delegator.extension.bundle
import com.garlatec.android.util.isOnTopAsObservable
import com.garlatec.android.util.provider.ToastProvider
import com.garlatec.android.viewmodel.radio.SortRadioViewModel
import com.garlatec.android.viewmodel.ui.TopChildViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import javax.inject.Inject

class FolderDetailActivity(
    override val layoutId: Int = R.layout.activity_folder_detail
) : BaseActivity<ActivityFolderDetailBinding>() {

    @Inject
    lateinit var viewModel: FolderDetailViewModel

    @Inject
    lateinit var sortViewModel: SortRadioViewModel

    @Inject
    lateinit var topParentViewModel: TopParentViewModel

    @Inject
    lateinit var topChildViewModel: TopChildViewModel

    @Inject
    lateinit var adapter: FolderDetailAdapter

    @Inject
    lateinit var onItemVisibleListener: OnItemVisibleListener

    @Inject
    lateinit var toastProvider: ToastProvider

    /**
     * Read from the activity's bundle under "folder_sno", with 0 as the given default.
     */
    val folderSno: Int by bundle("folder_sno", 0)

    private fun initialize() {
        with(viewModel) {
            // Only the error state is handled here; other list states are left to the bound
            // layout.
            listState.observe(this@FolderDetailActivity, Observer {
                if (it is ListState.Error) {
                    toastProvider.errorToast(it.throwable, R.string.fail_to_get_goods)
                }
            })
        }

        with(lifecycle) {
            // Inside this block, this is topChildViewModel, which is registered as an observer
            // only after its click action and visibility source are set.
            with(topChildViewModel) {
                clickAction = { binding.recyclerView.top() }
                // The button's visibility follows whether the recycler view is scrolled to the
                // top.
                setVisibleObservable(binding.recyclerView.isOnTopAsObservable())
                addObserver(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached before requestNext, so a failing first request still shows its
        // error toast.
        initialize()
        with(viewModel) {
            requestNext()
        }
        // Data binding variable ids for the view model, the adapter and the top button view model
        with(binding) {
            setVariable(207, this@FolderDetailActivity.viewModel)
            setVariable(2, this@FolderDetailActivity.adapter)
            setVariable(189, this@FolderDetailActivity.topParentViewModel)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit, menu)
        val item: MenuItem = menu.findItem(R.id.menu_edit)
        item.actionView?.run {
            // Comparing with true treats a null isMember as not a member.
            if (isMember == true) {
                setOnClickListener(
                    EditClickListener(this, this@FolderDetailActivity)
                )
                // The isInitialized check keeps the menu from reading viewModel before injection.
                // An empty folder gets a grayed, unclickable edit label.
                if (this@FolderDetailActivity::viewModel.isInitialized && viewModel.empty) {
                    val textView = this.findViewById<TextView>(R.id.text)
                    textView.setTextColor(ContextCompat.getColor(baseContext, R.color.gray30))
                    isClickable = false
                }
            } else {
                // INVISIBLE hides the label but keeps its space in the toolbar.
                this.findViewById<TextView>(R.id.text).visibility = View.INVISIBLE
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Binding may never have been created, so the scroll listeners are cleared only when it
        // exists.
        if (isBindingInitialized) {
            binding.recyclerView.clearOnScrollListeners()
        }
    }

    override fun onPause() {
        super.onPause()
        onItemVisibleListener.delegateOff()
    }

    override fun onResume() {
        super.onResume()
        onItemVisibleListener.delegateOn()
        analyticsProvider.logScreen(AnalyticsScreen.FOLDER)
        viewModel.sync()
    }

    override fun onResumeWithUserChanged(user: User) {
        super.onResumeWithUserChanged(user)
        // Rebuilding the menu reruns onCreateOptionsMenu, so the edit action follows the new
        // user's isMember.
        invalidateOptionsMenu()
    }

    /**
     * Holds the action view so the label TextView is looked up again on each click.
     */
    private class EditClickListener(
        private val actionView: View,
        private val activity: FolderDetailActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.toggleFolderEditable(actionView.findViewById(R.id.text))
        }
    }

    private fun toggleFolderEditable(editMenuTextView: TextView) {
        with(viewModel) {
            with(checkboxComponent) {
                // The label names the next tap's action. If selectable is false, the tap logs
                // CLICK_EDIT_ON, shows cancel, and sets selectable to true.
                if (!selectable) {
                    analyticsProvider.logEvent(AnalyticsEvent.CLICK_EDIT_ON)
                    editMenuTextView.text = resources.getString(R.string.cancel)
                } else {
                    analyticsProvider.logEvent(AnalyticsEvent.CLICK_EDIT_OFF)
                    editMenuTextView.text = resources.getString(R.string.edit)
                }
                selectable = selectable.not()
            }
        }
    }

}
