package com.meltatec.feature.ably.data.impl

import androidx.compose.foundation.lazy.LazyListScope
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.data.dao.ResponseFavorite
import app.assembly.ComponentLoadInsertJob
import app.assembly.ComponentScreenViewModel
import app.assembly.ItemIdMatcher
import app.assembly.ReloadAction
import kotlinx.coroutines.launch
import app.goods.ui.GoodsSnoMapper
import app.goods.ui.IndexedFunctionMapper
import app.goods.ui.IndexedItemMapper
import app.goods.ui.NullReturnLambda
import app.goods.ui.TaggedGoodsItemContent
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Shared body of several lambdas; [caseId] picks the lambda and [msg] is the
 * value it captured.
 */
class DispatchLambda(
    private val msg: Any?,
    private val caseId: Int,
) : (Any?) -> Any? {
    /**
     * The casts are unchecked. If msg or arg do not fit the caseId, this throws
     * ClassCastException. Any caseId other than 0 or 1 takes the reload branch.
     */
    override fun invoke(arg: Any?): Any? =
        when (caseId) {
            // Copies the user with the favorites count from the response.
            0 -> {
                // Only favoritesCount changes. The copy keeps every other user field.
                val favorite = msg as ResponseFavorite
                (arg as User).copy(
                    favoritesCount = favorite.favoritesCount,
                )
            }

            // Adds one lazy list item per element of the captured list.
            1 -> {
                // Count, keys and content types all read the same captured list, so each index
                // maps to one element.
                val favoriteItems = msg as List<*>
                (arg as LazyListScope).items(
                    count = favoriteItems.size,
                    key = IndexedItemMapper(GoodsSnoMapper(), favoriteItems),
                    contentType = IndexedFunctionMapper(favoriteItems, NullReturnLambda),
                    itemContent = ComposableLambdaImpl(-632812321, true, TaggedGoodsItemContent(favoriteItems)),
                )
            }

            // Starts loading the content for the given component.
            else -> {
                val viewModel = msg as ComponentScreenViewModel
                val aim = arg as ReloadAction
                val componentId = aim.componentId
                val queryParams = aim.queryParams
                val itemIdMatcher = ItemIdMatcher(componentId)
                // Runs in the view model's scope and returns without waiting for the load.
                viewModel.scope.launch(
                    block = ComponentLoadInsertJob(viewModel, componentId, queryParams, itemIdMatcher, null),
                )
                // The result is Unit, not the launched Job.
                Unit
            }
        }
}
