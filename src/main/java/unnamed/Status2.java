/*
 * A status value with a numeric code, as one of DispatchFunction's merged predicates reads it
 * (kind 0 rejects code 2). The library lambda it came from is not identified; only the member
 * that code reads is here.
 */
package unnamed;

public class Status2 {
    public int code;
}
