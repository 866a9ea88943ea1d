/*
 * Empty marker interface with no methods; ItemsHolderB implements it.
 */
package co.vellezo.offerwall.core;

public interface CoreMarkerG3 {
}
