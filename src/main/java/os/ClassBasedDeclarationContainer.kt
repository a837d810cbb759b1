package os

/**
 * A declaration container backed by a Java [Class].
 */
public interface ClassBasedDeclarationContainer : kotlin.reflect.KDeclarationContainer {
    /**
     * Returns the [Class] instance corresponding to this declaration container.
     */
    public val jClass: Class<*>
}
