/*
 * Holds the latest ads payload and its update time, starting at timestamp zero.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.core.data.dto.AdsData;

import java.util.Date;

public final class AdsHolder implements CoreMarkerR {

    public Date lastUpdated = new Date(0L);

    public AdsData ads;

}
