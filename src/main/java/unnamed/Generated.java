/*
 * Marks a serializer class that the serialization plugin generated; it is not meant to be used
 * directly.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Generated {
}
