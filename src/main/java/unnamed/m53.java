/*
 * Selection over the selectables of a container: o sets the selection, k tells whether anything
 * is selected, m gives the container's coordinates; copy hands the selected text to onCopy and
 * selectAll selects every selectable completely.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Holds one selection for the whole container; p keeps the selectables in container order and the
 * range stored for each, and copy and selectAll both walk p.selectables in that order.
 */
public final class m53 {
    public final t53 p = new t53();
    public l43 selection;
    public Object containerCoordinates;
    public Function1 onCopy;

    public final void o(l43 selection) {
        this.selection = selection;
        // Every selectable's entry is reset to null first, so none keeps a range from an earlier
        // selection; the new selection is then stored only under its start anchor's selectable id,
        // even when its end anchor lies in another selectable.
        t53.Subselections ranges = p.a();
        for (e12 selectable : p.selectables) {
            ranges.put(selectable.a, null);
        }
        if (selection != null) {
            ranges.put(selection.a.selectableId, selection);
        }
    }

    public final boolean k() {
        // Selected means non-null and not collapsed: anchors (7, 3) and (7, 3), the same
        // selectable at the same offset, count as nothing selected, while (7, 3) and (8, 3) still
        // count.
        return selection != null && !(selection.a.selectableId == selection.b.selectableId && selection.a.b == selection.b.b);
    }

    public final Object m() {
        return containerCoordinates;
    }

    public final void copy() {
        if (!k() || onCopy == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (e12 selectable : p.selectables) {
            // Each selectable's stored range is read in container order; min and max make a
            // backward range such as 9 to 2 copy characters 2 to 9, the start is clamped to zero
            // and the end to the text length.
            l43 range = (l43) p.a().e(selectable.a);
            if (range != null) {
                String all = selectable.e().getText();
                int start = Math.min(range.a.b, range.b.b);
                int end = Math.max(range.a.b, range.b.b);
                text.append(all, Math.max(0, start), Math.min(all.length(), end));
            }
        }
        onCopy.invoke(new AnnotatedString(text.toString(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    }

    public final void selectAll() {
        t53.Subselections ranges = p.a();
        l43 first = null;
        l43 last = null;
        for (e12 selectable : p.selectables) {
            // Each selectable gets 0 to its text length; the overall selection runs from the first
            // one's start to the last one's end, and stays null when there are no selectables.
            l43 whole = new l43(new l43.Anchor(selectable.a, 0), new l43.Anchor(selectable.a, selectable.e().getText().length()));
            ranges.put(selectable.a, whole);
            if (first == null) {
                first = whole;
            }
            last = whole;
        }
        selection = last == null ? null : new l43(first.a, last.b);
    }
}
