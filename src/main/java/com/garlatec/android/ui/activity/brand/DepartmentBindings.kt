package com.garlatec.android.ui.activity.brand

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import logging.ErrorLogger
import q8.ToastEvent
import z1.DepartmentBrandMarketBinding
import z1.DepartmentDesignerBinding

/**
 * Lays the bound markets out in [DepartmentBrandMarketBinding.listComponent] through the bound
 * adapter, following the view model's list, and starts its first page.
 */
internal fun DepartmentBrandMarketBinding.load() {
    val viewModel = marketViewModel ?: return
    val owner = lifecycleOwner ?: return
    listComponent.layoutManager = LinearLayoutManager(root.context)
    listComponent.adapter = adapter
    viewModel.markets.observe(owner) { adapter?.submitList(it) }
    viewModel.load()
}

/**
 * Lays the brand main page's markets out in [DepartmentDesignerBinding.listComponent] like
 * [DepartmentBrandMarketBinding.load], and shows the toasts its view model sends.
 */
internal fun DepartmentDesignerBinding.load() {
    val viewModel = designerViewModel ?: return
    val owner = lifecycleOwner ?: return
    listComponent.layoutManager = LinearLayoutManager(root.context)
    listComponent.adapter = adapter
    viewModel.markets.observe(owner) { adapter?.submitList(it) }
    owner.lifecycleScope.launch {
        viewModel.toastFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect { event ->
            when (event) {
                is ToastEvent.Error -> {
                    ErrorLogger.logException(event.throwable)
                    Toast.makeText(root.context, event.messageRes, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    viewModel.load()
}
