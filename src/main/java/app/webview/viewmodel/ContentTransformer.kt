package app.webview.viewmodel

import app.insets.InsetState

/**
 * [InsetState] 변환 람다를 받아 적용하는 타입.
 */
interface ContentTransformer {

    /**
     * 현재 [InsetState]를 [transform]으로 변이.
     *
     * @param transform [InsetState] 변환 람다 — `(currentState) -> newState`.
     */
    fun transform(transform: (InsetState) -> InsetState)
}
