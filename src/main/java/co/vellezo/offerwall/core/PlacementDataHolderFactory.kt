/*
 * Creates a fresh ItemsHolderB with its no-argument constructor on every invoke.
 */
package co.vellezo.offerwall.core

internal object PlacementDataHolderFactory : () -> ItemsHolderB {
    override fun invoke(): ItemsHolderB = ItemsHolderB()
}
