/*
 * Iterator over the elements of a signature or one-pass signature list.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator {
    private final Iterator elements;

    public ElementIterator(Iterator elements) {
        this.elements = elements;
    }

    @Override
    public boolean hasNext() {
        return elements.hasNext();
    }

    @Override
    public Object next() {
        return elements.next();
    }
}
