/*
 * Mutable holder of a raw list, tagged with the CoreMarkerG3 interface.
 */
package co.vellezo.offerwall.core;

import java.util.List;

public final class ItemsHolderB implements CoreMarkerG3 {

    public List items;
}
