package calbetor

import adarch.CalbeTorLoader
import adimpl.CalbeTorLoaderImpl
import com.meltatec.arch.ad.dto.CalbeTorLoadInfo

class CalbeTorLoaderFactory(val factory: CalbeTorLoaderImpl.Factory) : CalbeTorLoader.Factory {

    /**
     * Delegates straight to the injected factory, passing loadInfo through unchanged.
     */
    override fun create(loadInfo: CalbeTorLoadInfo): CalbeTorLoaderImpl = factory.create(loadInfo)
}
