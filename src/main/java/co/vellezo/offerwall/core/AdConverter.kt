/*
 * Predicate over AdData that leaves the visibility decision to AdsRepositoryImpl.isAdVisible.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.AdData

internal class AdConverter(
  private val repository: AdsRepositoryImpl,
) : (AdData) -> Boolean {
  override fun invoke(data: AdData): Boolean {
    return repository.isAdVisible(adData = data)
  }
}
