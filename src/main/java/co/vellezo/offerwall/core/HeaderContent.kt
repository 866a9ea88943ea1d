/*
 * Implements HeaderContentDataSource around a private LogicListService reference.
 */
package co.vellezo.offerwall.core

internal class HeaderContent(
    private val logicListService: LogicListService
) : HeaderContentDataSource
