/*
 * A compiled regular expression (Kotlin's Regex) with the operations the app uses: a whole-input
 * match, a containment test, replacement, and iteration over all matches.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class RegexPattern {
    public final Regex regex;

    /** The same pattern as java.util.regex sees it (for matcher(...).replaceFirst and the like). */
    public final java.util.regex.Pattern pattern;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
        this.pattern = regex.toPattern();
    }

    /** A pattern with one option, given by its place in RegexOption (0 is IGNORE_CASE). */
    public RegexPattern(String pattern, int option) {
        this.regex = new Regex(pattern, RegexOption.values()[option]);
        this.pattern = regex.toPattern();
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

    /** The input with every match replaced (Regex.replace). */
    public String replace(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    public boolean containsMatchIn(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    /** Every match in the input as Kotlin MatchResults, from the start, in order (Regex.findAll). */
    public static Sequence<MatchResult> findAll(RegexPattern pattern, CharSequence input) {
        return pattern.regex.findAll(input, 0);
    }
}
