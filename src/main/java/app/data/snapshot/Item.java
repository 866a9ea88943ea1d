package app.data.snapshot;

/**
 * One entry of a snapshot's group (Group2.items). Nothing reads an item's fields, so it holds none.
 */
public final class Item {
}
