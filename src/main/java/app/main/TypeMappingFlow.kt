/*
 * Maps each string to a cover type for OutfitLikeInsertAdapter.
 */
package app.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<String>.adapterCoverType(): Flow<OutfitLikeInsertAdapter> {
    return this.map {
        // "FOLDER" gives FOLDER; any other string, including an empty one, gives GOODS.
        when (it) {
            "FOLDER" -> OutfitLikeInsertAdapter.FOLDER
            else -> OutfitLikeInsertAdapter.GOODS
        }
    }
}
