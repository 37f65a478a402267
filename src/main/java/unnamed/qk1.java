/*
 * The items of a lazy layout: a their count, b the key at an index, e the index of a key (-1 when
 * gone), item composes one.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface qk1 {
    int a();

    Object b(int index);

    int e(Object key);

    void item(int index, Object key, Composer composer, int changed);
}
