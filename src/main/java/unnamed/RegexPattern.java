/*
 * A compiled regular expression (Kotlin's Regex) with the operations the app uses: a whole-input
 * match, a containment test, replacement, and iteration over all matches.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class RegexPattern {
    public final Regex regex;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    /**
     * The whole input as a match, or null when the pattern does not match all of it.
     */
    public Match match(CharSequence input) {
        MatchResult result = regex.matchEntire(input);
        return result == null ? null : new Match(result);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    public String replaceAll(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    /**
     * Every match in the input, from the start, in order.
     */
    public static Sequence find(RegexPattern pattern, final CharSequence input) {
        final Sequence all = pattern.regex.findAll(input, 0);
        return new Sequence() {
            @Override
            public Iterator iterator() {
                return new MatchIterator(all.iterator());
            }
        };
    }
}
