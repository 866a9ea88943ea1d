package co.vellezo.offerwall.lumberjack

object TrackerFactory : () -> EventTrackingRepositoryImpl {
    /**
     * Every collaborator and the batch size come from ServiceLocator, so it must be set up before
     * this runs.
     */
    override fun invoke(): EventTrackingRepositoryImpl = EventTrackingRepositoryImpl(
        remoteDataSource = ServiceLocator.remoteDataSource.value,
        localDataSource = ServiceLocator.localDataSource.value,
        parameterLocalDataSource = ServiceLocator.parameterLocalDataSource.value,
        sessionLocalDataSource = ServiceLocator.sessionLocalDataSource.value,
        batchSize = ServiceLocator.batchSize,
    )
}
