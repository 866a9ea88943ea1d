/*
 * Shows a bottom-sheet dialog that lists sort options. A sort view model drives it: its events
 * either dismiss the dialog, or report the chosen sort through sortCallback and then dismiss. The
 * view is inflated and bound by hand. A collector launched in the lifecycle scope fills the list
 * adapter. The binding exists only between view creation and view destruction.
 */
package co.vellezo.offerwall.base.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.sort.AOSortEvent
import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

internal class SortDialogFragment : BaseBottomSheetDialogFragment<AOSortEvent, AOSortViewModel>() {
    private var binding: AoFragmentSortBinding? = null
    override val viewModel: AOSortViewModel by vellezoViewModels(
        AOSortViewModel::class
    )
    val adapter by lazy(
        initializer = SortOptionsProvider(this)
    )
    /**
     * The caller sets this before the user chooses; if it is null, a selection still dismisses the
     * dialog without reporting anything.
     */
    var sortCallback: SortTypeSelectedLambda2? = null

    override fun onStateChanged(state: AOSortEvent) {
        when (state) {
            AOSortEvent.Dismiss -> {
                dismissAllowingStateLoss()
            }

            is AOSortEvent.OnSortSelected -> {
                sortCallback?.invoke(state.item)
                dismissAllowingStateLoss()
            }

            else -> Unit
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits until the dialog is shown, when the sheet has a measured height. Setting
        // the peek height to that height shows the whole sheet at once.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(
                com.garlatec.android.R.id.design_bottom_sheet
            ) as? FrameLayout
            bottomSheet?.let { sheet ->
                BottomSheetBehavior
                    .from(sheet)
                    .peekHeight = sheet.height
                sheet.background = null
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.ao_fragment_sort,
            container, false,
        )
        // id holds the view being looked up, so the error below names the first one that is
        // missing.
        var id = R.id.ao_sort_close
        val closeView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as AppCompatImageView?
        if (closeView != null) {
            id = R.id.ao_sorts
            val sortsView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (sortsView != null) {
                val root = view as ConstraintLayout
                binding = AoFragmentSortBinding(root, closeView, sortsView)
                return root
            }
        }
        // This is reached only when the layout lacks the close button or the sort list.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view; any binding!! use after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.aoSorts.setAdapter(
            adapter
        )
        binding!!.aoSortClose.setOnClickListener { v ->
            viewModel.onCloseClicked()
        }
        // Collection runs in the fragment's lifecycle scope and is cancelled when that scope ends.
        lifecycleScope.launch {
            SortTypesCollector(this@SortDialogFragment)
                .invoke(this)
        }
    }

    companion object {
        const val ZERO: Int = 0
    }
}
