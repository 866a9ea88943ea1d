package co.vellezo.offerwall.lumberjack

internal object EventApiFactory : () -> EventUploader {

    /**
     * Each call builds a new EventUploader over ServiceLocator's HTTP client.
     */
    override fun invoke(): EventUploader = EventUploader(ServiceLocator.httpClient.value)
}
