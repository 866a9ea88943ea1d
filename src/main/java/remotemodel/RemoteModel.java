/*
 * Concrete RemoteModelBase with no members of its own; all of its behaviour comes from the base.
 */
package remotemodel;

public final class RemoteModel extends RemoteModelBase {
}
