package co.vellezo.offerwall.core

/**
 * Adapts an AdApi to LogicRemoteDataSource; it holds no state beyond the wrapped service.
 */
class LogicServiceAdapter(
    private val logicService: AdApi,
) : LogicRemoteDataSource
