package ids;

/**
 * Identifies one image of a slider: a resource id (IntIdentifier) or an image URL
 * (StringIdentifier).
 */
public interface Identifier {
}
