/*
 * A public or secret key ring as read from a key file (what PgpUtil.parseKeyRings returns and
 * PgpUtil.describe summarises).
 */
package unnamed;

public abstract class ParsedKey extends PgpKeyRing {
}
