package app.signup

import imagesearch.ImageSearchState
import app.coroutines.context.m0_2

class ScopedSignInAction(private val repository: ImageSearchState) : suspend (m0_2) -> Unit {
    /**
     * Every call refreshes the held repository.
     */
    override suspend fun invoke(scope: m0_2) {
        ImageSearchState.refresh(repository)
    }
}
