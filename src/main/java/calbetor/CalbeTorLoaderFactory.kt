/*
 * Adapts CalbeTorLoaderImpl.Factory to the CalbeTorEventStateFactory interface by passing each
 * load info straight to it.
 */
package calbetor

import ads.AdDisplayTracker as CalbeTorLoader
import calbetor.presenter.CalbeTorPresenter as CalbeTorLoaderImpl
import com.meltatec.arch.ad.dto.CalbeTorLoadInfo

class CalbeTorLoaderFactory(val factory: CalbeTorLoaderImpl.Factory) : CalbeTorLoader.CalbeTorEventStateFactory {

    override fun create(loadInfo: CalbeTorLoadInfo): CalbeTorLoaderImpl = factory.create(loadInfo)
}
