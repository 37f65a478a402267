/*
 * StringBuilder helpers the compiler split out of generated toString bodies.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class PathBuilderFactory {
    private PathBuilderFactory() {
    }

    /**
     * Object arguments are appended through String.valueOf, so null shows as "null"; ("P(x=", 1,
     * ", y=", 2, ", z=") gives "P(x=1, y=2, z=", which finish then closes.
     */
    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    /**
     * Closes a chained builder: "P(x=1, y=" with 2 and ")" yields "P(x=1, y=2)".
     */
    public static String finish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * One step of a running hash in wrapping int arithmetic; Integer.hashCode returns the value
     * itself, so hash 7, value 5, factor 31 gives (7 + 5) * 31 = 372.
     */
    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static StringBuilder builder(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /**
     * Appends to the given builder and returns that same builder, so calls can be chained.
     */
    public static StringBuilder appendAll(StringBuilder builder, Object a, String b, Object c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendPair(StringBuilder builder, Object a, String b, Object c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    /**
     * Only builds the exception; the caller must throw it.
     */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /**
     * Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently; value 1.0f
     * (1065353216), hash 0, factor 31 overflows to -1333788672.
     */
    public static int hashFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /**
     * Floats print in Float.toString form, so 1f appears as "1.0".
     */
    public static StringBuilder floatBuilder(String a, float b, String c, float d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** A vector path builder whose path starts with a move to (x, y). */
    public static PathBuilder create(float x, float y) {
        PathBuilder builder = new PathBuilder((byte) 1);
        // The move becomes the path's first command, so later drawing calls continue from (x, y).
        builder.moveTo(x, y);
        return builder;
    }

    /** The items followed by last, joined with separator. */
    public static String join(List<?> items, String separator, String last) {
        // last is added as one more element, and the limit of -1 means nothing is cut off; (["a",
        // "b"], ", ", "c") gives "a, b, c", and an empty list gives just "c".
        return CollectionsKt.joinToString(CollectionsKt.plus(items, last), separator, "", "", -1, "...", null);
    }

    public static int hashStep(float value, int hash, int factor) {
        return hashFloat(value, hash, factor);
    }

    public static StringBuilder appendPair(String a, float b, String c, float d, String e) {
        return floatBuilder(a, b, c, d, e);
    }

    public static int mixFloat(float value, int hash, int factor) {
        return hashFloat(value, hash, factor);
    }

    public static StringBuilder appendParts(StringBuilder builder, Object a, String b, Object c, String d) {
        return appendAll(builder, a, b, c, d);
    }
}
