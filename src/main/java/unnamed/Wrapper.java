/*
 * A value passed on unchanged by DispatchFunction's kind 9 (an identity function on this type).
 * No member of it is used there.
 */
package unnamed;

public class Wrapper {
}
