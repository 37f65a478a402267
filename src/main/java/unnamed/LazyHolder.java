/*
 * A lazily made value, as the routes and state providers hold it (Kotlin's Lazy); LazyValue is
 * the implementation LazyFactory and Lazies hand out.
 */
package unnamed;

import kotlin.Lazy;

public interface LazyHolder<T> extends Lazy<T> {
}
