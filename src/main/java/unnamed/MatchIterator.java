/*
 * Walks the matches RegexPattern.find produced, as RegexMatch values.
 */
package unnamed;

import java.util.Iterator;

import kotlin.text.MatchResult;

/**
 * Wraps each MatchResult in a new RegexMatch only when next() takes it, so matches stay lazy;
 * hasNext() asks the wrapped iterator, and remove() keeps Iterator's unsupported default.
 */
public final class MatchIterator implements Iterator {
    private final Iterator matches;

    public MatchIterator(Iterator matches) {
        this.matches = matches;
    }

    @Override
    public boolean hasNext() {
        return matches.hasNext();
    }

    @Override
    public Object next() {
        return new RegexMatch((MatchResult) matches.next());
    }
}
