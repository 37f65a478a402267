/*
 * The anchors of a bottom sheet: the offset (pixels) of each sheet position it can settle on,
 * looked up as material3's DraggableAnchors.
 */
package unnamed;

import androidx.compose.material3.internal.DraggableAnchors;

import java.util.Map;

public final class AnchorSet implements DraggableAnchors<Object> {
    public final Map<Object, Float> positions;

    /**
     * The map is stored as given, not copied, so later changes to it show in every lookup.
     */
    public AnchorSet(Map positions) {
        this.positions = positions;
    }

    @Override
    public float positionOf(Object value) {
        Float position = positions.get(value);
        // A value with no anchor gives NaN instead of throwing.
        return position != null ? position : Float.NaN;
    }

    @Override
    public boolean hasAnchorFor(Object value) {
        return positions.containsKey(value);
    }

    @Override
    public Object closestAnchor(float position) {
        Object closest = null;
        float distance = Float.POSITIVE_INFINITY;
        for (Map.Entry<Object, Float> entry : positions.entrySet()) {
            float d = Math.abs(position - entry.getValue());
            // Because of <=, an entry visited later wins a tie. With anchors 0 and 100 and
            // position 50, both are 50 away, so the result depends on the map's iteration order.
            // An empty map gives null.
            if (d <= distance) {
                closest = entry.getKey();
                distance = d;
            }
        }
        return closest;
    }

    @Override
    public Object closestAnchor(float position, boolean searchUpwards) {
        Object closest = null;
        float distance = Float.POSITIVE_INFINITY;
        for (Map.Entry<Object, Float> entry : positions.entrySet()) {
            float anchor = entry.getValue();
            // delta is how far an anchor lies in the search direction. With position 40 and
            // anchors 0 and 100, searching upwards gives -40 (skipped) and 60, so 100 is picked;
            // searching downwards picks 0.
            float delta = searchUpwards ? anchor - position : position - anchor;
            if (delta < 0) {
                continue;
            }
            if (delta <= distance) {
                closest = entry.getKey();
                distance = delta;
            }
        }
        return closest;
    }

    @Override
    public float minAnchor() {
        float min = Float.NaN;
        for (Float value : positions.values()) {
            // NaN stands for "nothing seen yet", so the first value always replaces it; an empty
            // map returns NaN.
            if (Float.isNaN(min) || value < min) {
                min = value;
            }
        }
        return min;
    }

    @Override
    public float maxAnchor() {
        float max = Float.NaN;
        for (Float value : positions.values()) {
            if (Float.isNaN(max) || value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public int getSize() {
        return positions.size();
    }
}
