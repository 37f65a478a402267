/*
 * A cached outcome: the value made, or the failure (Kotlin's Result failure) that making it
 * threw, kept so later lookups answer the same without trying again.
 */
package unnamed;

public final class ResultHolder {
    public final Object value;

    private ResultHolder(Object value) {
        this.value = value;
    }

    public static ResultHolder of(Object value) {
        return new ResultHolder(value);
    }
}
