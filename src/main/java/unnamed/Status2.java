/*
 * A status value with a numeric code, as one of DispatchFunction's merged predicates reads it
 * (kind 0 rejects code 2). The library lambda it came from is not identified; only the member
 * that code reads is here.
 */
package unnamed;

public class Status2 {
    public int code;

    /** A pointer type's text form (Compose PointerType: 0 Unknown, 1 Touch, 2 Mouse, 3 Stylus, 4 Eraser). */
    public static String describe(int type) {
        switch (type) {
            case 1: return "Touch";
            case 2: return "Mouse";
            case 3: return "Stylus";
            case 4: return "Eraser";
            default: return "Unknown";
        }
    }
}
