/*
 * Mutable holder of a raw, untyped list, tagged with CoreMarkerG0.
 */
package co.vellezo.offerwall.core;

import java.util.List;

public final class ItemsHolderA implements CoreMarkerG0 {

    public List items;
}
