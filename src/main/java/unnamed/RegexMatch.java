/*
 * One match found by RegexPattern.find.
 */
package unnamed;

import kotlin.text.MatchResult;

public final class RegexMatch {
    public final MatchResult result;

    public RegexMatch(MatchResult result) {
        this.result = result;
    }

    /**
     * Each call wraps Kotlin's group list anew. Index 0 holds the whole match.
     */
    public GroupValues getGroupValues() {
        return new GroupValues(result.getGroupValues());
    }
}
