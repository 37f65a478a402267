/*
 * Marker of the annotations a styled text carries (paragraph styles, link annotations): the
 * library-internal supertype the app's copies of them name.
 */
package unnamed;

public interface TextAnnotation {
}
