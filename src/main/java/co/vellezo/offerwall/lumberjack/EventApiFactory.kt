package co.vellezo.offerwall.lumberjack

internal object EventApiFactory : () -> EventApi {

    /**
     * Each call builds a new EventApi over ServiceLocator's HTTP client.
     */
    override fun invoke(): EventApi = EventApi(ServiceLocator.httpClient.value)
}
