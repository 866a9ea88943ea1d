/*
 * Pairs a ShapeDataHolder with a TextPropertiesHolder in two final fields that the constructor
 * sets once.
 */
package app.animation.value;

public final class TextAnimatableHolder {
    public final ShapeDataHolder textDocument;
    public final TextPropertiesHolder textRange;

    public TextAnimatableHolder(ShapeDataHolder shapeDataHolder, TextPropertiesHolder textPropertiesHolder) {
        this.textDocument = shapeDataHolder;
        this.textRange = textPropertiesHolder;
    }
}
