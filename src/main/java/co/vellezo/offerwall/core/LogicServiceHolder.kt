package co.vellezo.offerwall.core

/**
 * Carries the AdApi so it can be passed where a LogicFacade is expected.
 */
internal class LogicServiceHolder(
    val logicService: AdApi,
) : LogicFacade
