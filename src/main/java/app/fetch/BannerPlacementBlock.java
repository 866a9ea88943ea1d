/*
 * Implements the banner steps callback without declaring any members of its own.
 */
package app.fetch;

public final class BannerPlacementBlock implements BannerLayoutBlock.BannerStepsCallback {
}
