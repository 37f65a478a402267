/*
 * RULE comes from StringKit.repeat; DOUBLE_RULE stacks two copies of it.
 */
package unnamed;

public abstract class Separators {
    public static final String RULE = StringKit.repeat(10, "H");
    public static final String DOUBLE_RULE = RULE + "\n" + RULE;
}
