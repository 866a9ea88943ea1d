/*
 * Declares an empty holder class with no members or behaviour.
 */
package cloud.ixmerio.sdk.common.extension;

public final class ReservedExtensionKt {
}
