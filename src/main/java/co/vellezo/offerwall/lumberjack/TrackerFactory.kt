package co.vellezo.offerwall.lumberjack

import kotlinx.coroutines.Dispatchers

internal object TrackerFactory : () -> EventTrackingRepositoryImpl {
    /**
     * Every collaborator comes from ServiceLocator, so it must be set up before
     * this runs.
     */
    override fun invoke(): EventTrackingRepositoryImpl = EventTrackingRepositoryImpl(
        remoteDataSource = ServiceLocator.remoteDataSource.value,
        localDataSource = ServiceLocator.localDataSource.value,
        parameterLocalDataSource = ServiceLocator.parameterLocalDataSource.value,
        sessionLocalDataSource = ServiceLocator.sessionLocalDataSource.value,
        dispatcher = Dispatchers.IO,
    )
}
