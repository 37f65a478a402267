/*
 * Groups items into conversation threads and pulls bracketed tokens out of an address string.
 * groupThreads joins item indexes with a union-find in two passes. The first pass joins items
 * sharing a normalized message id or reference. The second joins items whose reply titles
 * normalize to the same text of at least three characters, provided one of them carries a reply
 * prefix. Both passes key on the getSubject value as well. The three compiled patterns are shared
 * static state that is only read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.text.RegexOption;

public abstract class ThreadGrouper {
    public static final RegexPattern nameBracketPattern;
    public static final RegexPattern replyPrefixPattern;
    public static final RegexPattern whitespacePattern;

    static {
        RegexOption[] options = RegexOption.values();
        // Matches one leading reply or forward token, an optional bracketed count and a colon with
        // optional spaces, as in "fwd[2] : ".
        replyPrefixPattern = new RegexPattern("^(re|fwd|fw|aw|antw|wg|tr|sv|vs|rv|res|enc)(\\[\\d+\\])?\\s*:\\s*", 0);
        // Captures a run of characters with no spaces or angle brackets between < and >, as in
        // "<id>".
        nameBracketPattern = new RegexPattern("<([^<>\\s]+)>");
        whitespacePattern = new RegexPattern("\\s+");
    }

    /**
     * Items are only joined when getSubject returns the same value, because both key maps start
     * with it; groups come out ordered by their smallest index.
     */
    public static List groupThreads(List items, Function1 getSubject, Function1 getMessageId, Function1 getReferenceIds, Function1 getReplyTitle) {
        items.getClass();
        int size = items.size();
        // Zero or one item skips grouping: each item becomes its own one-element list, and an
        // empty input gives an empty list.
        if (size < 2) {
            ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                arrayList.add(Preconditions2.listOf(iterator.next()));
            }
            return arrayList;
        }
        // Union-find over item indexes; every root is the smallest index of its group.
        int[] parent = new int[size];
        for (int i = 0; i < size; i++) {
            parent[i] = i;
        }

        HashMap messageIdToIndex = new HashMap();
        for (int i = 0; i < size; i++) {
            String subject = (String) getSubject.invoke(items.get(i));
            String messageId = (String) getMessageId.invoke(items.get(i));
            String normalized = null;
            // The message id is trimmed and loses one leading < and one trailing >; for example "
            // <abc> " becomes "abc", and an id that is empty after stripping is ignored.
            if (messageId != null) {
                String trimmed = StringUtils.trim(messageId).toString();
                if (trimmed != null) {
                    String stripped = StringUtils.removeSuffix(StringUtils.removePrefix(trimmed, "<"), ">");
                    if (stripped.length() > 0) {
                        normalized = stripped;
                    }
                }
            }

            // The item's own id comes first, then its reference ids as given; each is looked up as
            // a key, so the item joins any earlier item that used the same id or reference.
            ArrayList references = CollectionUtils.plus(Preconditions2.listOfNotNull(normalized), (Iterable) getReferenceIds.invoke(items.get(i)));
            int referenceCount = references.size();
            int firstRefFlag = 0;
            while (firstRefFlag < referenceCount) {
                Object messageIdRef = references.get(firstRefFlag);
                firstRefFlag++;
                // The newline joins subject and id into one key, so the same id under different
                // subjects never merges.
                String str = subject + "\n" + (String) messageIdRef;
                Integer num = (Integer) messageIdToIndex.get(str);
                if (num == null) {
                    // The first item to use a key owns it; later items with that key are united
                    // with the owner.
                    messageIdToIndex.put(str, i);
                    continue;
                }
                int root1 = num;
                // Find with path halving: each step points a node at its grandparent before moving
                // on to it.
                while (true) {
                    int next = parent[root1];
                    if (next == root1) {
                        break;
                    }
                    root1 = parent[root1] = parent[next];
                }
                int root2 = i;
                while (true) {
                    int next = parent[root2];
                    if (next == root2) {
                        break;
                    }
                    root2 = parent[root2] = parent[next];
                }
                // The larger root is hung under the smaller, so every root stays the smallest
                // index in its set; equal roots mean the two are already joined.
                if (root1 < root2) {
                    parent[root2] = root1;
                } else if (root2 < root1) {
                    parent[root1] = root2;
                }
            }
        }

        HashMap subjectGroups = new HashMap();
        for (int i = 0; i < size; i++) {
            String title = (String) getReplyTitle.invoke(items.get(i));
            title.getClass();
            String normalizedTitle = StringUtils.trim(title).toString();
            // Strip reply and forward prefixes until none is left.
            while (true) {
                String replaceFirst = replyPrefixPattern.pattern.matcher(normalizedTitle).replaceFirst("");
                replaceFirst.getClass();
                if (replaceFirst.equals(normalizedTitle)) {
                    break;
                }
                normalizedTitle = StringUtils.trim(replaceFirst).toString();
            }
            // Collapses each run of whitespace to one space and lower-cases with Locale.ROOT; for
            // example "re:  Hello   World" becomes "hello world".
            String lowercase = whitespacePattern.replace(normalizedTitle, " ").toLowerCase(Locale.ROOT);
            lowercase.getClass();
            // A title shorter than three characters after normalization takes no part in the
            // second pass.
            if (lowercase.length() >= 3) {
                String key = getSubject.invoke(items.get(i)) + "\n" + lowercase;
                Object group = subjectGroups.get(key);
                if (group == null) {
                    group = new ArrayList();
                    subjectGroups.put(key, group);
                }
                ((List) group).add(Integer.valueOf(i));
            }
        }

        for (Object value : subjectGroups.values()) {
            value.getClass();
            List groupIndexes = (List) value;
            // A title group merges only when it has two or more members and at least one raw title
            // still matches the reply prefix; two items titled "Hello" stay apart, but "Hello" and
            // "re: Hello" merge.
            if (groupIndexes.size() >= 2) {
                ArrayList listInGroup = new ArrayList();
                Iterator iterator = groupIndexes.iterator();
                while (iterator.hasNext()) {
                    Object itemIndex = iterator.next();
                    String title = (String) getReplyTitle.invoke(items.get(((Number) itemIndex).intValue()));
                    title.getClass();
                    if (replyPrefixPattern.containsMatchIn(StringUtils.trim(title).toString())) {
                        listInGroup.add(itemIndex);
                    }
                }
                if (!listInGroup.isEmpty()) {
                    for (Number number : (List<Number>) groupIndexes) {
                        int root1 = number.intValue();
                        // Every member is united with the first prefixed item, so the whole title
                        // group ends up in one set.
                        int root2 = ((Number) listInGroup.get(0)).intValue();
                        while (true) {
                            int next = parent[root2];
                            if (next == root2) {
                                break;
                            }
                            root2 = parent[root2] = parent[next];
                        }
                        while (true) {
                            int next = parent[root1];
                            if (next == root1) {
                                break;
                            }
                            root1 = parent[root1] = parent[next];
                        }
                        // The same rule of smaller root wins keeps the smallest index as the root.
                        if (root2 < root1) {
                            parent[root1] = root2;
                            continue;
                        }
                        if (root1 < root2) {
                            parent[root2] = root1;
                        }
                    }
                }
            }
        }

        // Keyed by root while i rises, the first time a group is seen is at its root, so groups
        // keep smallest-index order and members keep input order.
        LinkedHashMap groupedMap = new LinkedHashMap();
        for (int i = 0; i < size; i++) {
            int parentIndex = i;
            while (true) {
                int next = parent[parentIndex];
                if (next == parentIndex) {
                    break;
                }
                parentIndex = parent[parentIndex] = parent[next];
            }
            Integer rootKey = parentIndex;
            Object group = groupedMap.get(rootKey);
            if (group == null) {
                group = new ArrayList();
                groupedMap.put(rootKey, group);
            }
            ((List) group).add(items.get(i));
        }

        Collection values2 = groupedMap.values();
        values2.getClass();
        return CollectionUtils.toList((Iterable) values2);
    }

    /**
     * Returns at most maxAddresses entries: the bracket-pattern matches mapped by SelectorLambda
     * or, when there are none, the trimmed string itself if it has no space. For example "  solo
     * " falls back to ["solo"], while "two words" gives an empty list.
     */
    public static List parseAddresses(int maxAddresses, String addressString) {
        if (addressString != null && !StringUtils.isBlank(addressString)) {
            List addresses = SequenceUtils.toList(SequenceUtils.map(RegexPattern.findAll(nameBracketPattern, addressString), new SelectorLambda((byte) 3)));
            if (addresses.isEmpty()) {
                String trimmed = StringUtils.trim(addressString).toString();
                addresses = Preconditions2.listOfNotNull(trimmed.length() <= 0 || StringUtils.contains(trimmed, ' ') ? null : trimmed);
            }
            return CollectionUtils.take(maxAddresses, addresses);
        }

        // Null or blank input returns EmptyItems.INSTANCE.
        return EmptyItems.INSTANCE;
    }
}
