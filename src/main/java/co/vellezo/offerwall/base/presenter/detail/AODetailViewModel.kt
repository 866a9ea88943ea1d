package co.vellezo.offerwall.base.presenter.detail

import androidx.lifecycle.SavedStateHandle
import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository

/** The detail screen of an ad: its content and the participate button. */
internal class AODetailViewModel(
    adDetailRepository: AdDetailRepository,
    parameterRepository: ParameterRepository,
    participateRepository: ParticipateRepository,
    installPackageRepository: InstallPackageRepository,
    postbackRepository: PostbackRepository,
    uriHandlerRepository: UriHandlerRepository,
    savedStateHandle: SavedStateHandle,
) : AOBaseDetailViewModel<AODetailEvent>(
    adDetailRepository,
    parameterRepository,
    participateRepository,
    installPackageRepository,
    postbackRepository,
    uriHandlerRepository,
    savedStateHandle,
)
