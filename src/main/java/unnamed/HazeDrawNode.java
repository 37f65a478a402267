/*
 * Draws a HazeSourceNode's background and the content layers of its areas into a DrawScope, acting
 * as a Function1 whose single argument is the DrawScope. It first fills with the node's background
 * color, falling back through the local and default styles. It then saves the canvas, scales it,
 * and around the combined offset and each area's position calls lineTo before drawing and lineTo
 * with the negated values in a finally. Area positions are read between the SelectionOps snapshot
 * calls. offset, hazeNode and scale must be set before invoke.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HazeDrawNode implements Function1 {
    public long offset;
    public HazeSourceNode hazeNode;
    public float scale;

    @Override
    public final Object invoke(Object obj) {
        HazeSourceNode node = this.hazeNode;
        float f = this.scale;
        long j = this.offset;
        DrawScope drawScope = (DrawScope) obj;
        // These getClass calls make a null argument or node throw NullPointerException before
        // anything is drawn.
        drawScope.getClass();
        BlurStyle defaultStyle = BlurDefaults.STYLE;
        node.getClass();
        // 16 marks an unset color; fall back to the styles in turn.
        long delegatedTintColor = node.backgroundColor;
        if (delegatedTintColor == 16L) {
            delegatedTintColor = node.localStyle.backgroundColor;
        }
        if (delegatedTintColor == 16L) {
            delegatedTintColor = node.defaultStyle.backgroundColor;
        }
        if (delegatedTintColor != 16L) {
            // Uses drawRectDefault with the resolved color; when the node and both styles hold 16,
            // no background is drawn at all.
            DrawScope.drawRectDefault(drawScope, delegatedTintColor, 0L, 0.0f, 0, 126);
        }
        MailSyncSettings drawContext = drawScope.getDrawContext();
        // The size is captured before save so the outer finally can pass it to restoreDrawState.
        long previousSize = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            EcdhSessionHelper transform = (EcdhSessionHelper) drawContext.first;
            // Scaling happens once, inside the try whose finally restores the draw state, and
            // before any lineTo call.
            transform.scale(f, f, 0L);
            // The node's areaOffset is added to this.offset, and this sum, not either value alone,
            // chooses the branch below.
            long j4 = Boxing.offsetPlus(j, node.areaOffset);
            // The shifted branch runs only when both halves are finite and the sum is not the zero
            // offset. Example: offset (10, 0) plus areaOffset (-10, 0) sums to zero, so the else
            // branch draws the areas with no outer lineTo pair.
            if ((((j4 & 0x7f8000007f800000L) ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                    && !Boxing.offsetEquals(j4, 0L)) {
                float intBits = Float.intBitsToFloat((int) (j4 >> 32));
                float intBits2 = Float.intBitsToFloat((int) (j4 & 4294967295L));
                ((EcdhSessionHelper) drawScope.getDrawContext().first).lineTo(intBits, intBits2);
                try {
                    for (BlurArea area : (List<BlurArea>) node.areas) {
                        if (area.isChild) {
                            // An area flagged isChild aborts the whole draw with this exception,
                            // after any earlier areas in the list were already drawn.
                            throw new IllegalArgumentException("Modifier.haze nodes can not draw Modifier.hazeChild nodes. This should not happen if you are providing correct values for zIndex on Modifier.haze. Alternatively you can use can `canDrawArea` to to filter out parent areas.");
                        }
                        // The read observer is captured first so restoreNonObservable can hand it
                        // back together with the previous snapshot once the position is read.
                        StateSnapshot snapshot = SelectionOps.currentSnapshot();
                        Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
                        StateSnapshot previous = SelectionOps.makeCurrentNonObservable(snapshot);
                        long position;
                        try {
                            position = area.getPosition();
                        } catch (Throwable th) {
                            // Restores the snapshot before rethrowing, so getPosition's failing
                            // path gets the same restoration as its normal path.
                            SelectionOps.restoreNonObservable(snapshot, previous, readObserver);
                            throw th;
                        }
                        // A position matching this fixed pattern, with each half's sign bit
                        // ignored, is treated as the zero offset and is drawn unshifted.
                        if ((position & 0x7fffffff7fffffffL) == 9205357640488583168L) {
                            position = 0L;
                        }
                        SelectionOps.restoreNonObservable(snapshot, previous, readObserver);
                        // The same finite-and-nonzero test as for the combined offset, applied per
                        // area, so one area can be shifted while the next is drawn in place.
                        if ((((position & 0x7f8000007f800000L) ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                                && !Boxing.offsetEquals(position, 0L)) {
                            float intBits3 = Float.intBitsToFloat((int) (position >> 32));
                            float intBits4 = Float.intBitsToFloat((int) (position & 4294967295L));
                            ((EcdhSessionHelper) drawScope.getDrawContext().first).lineTo(intBits3, intBits4);
                            try {
                                LayerHandle layer = area.getContentLayer();
                                // A released layer is dropped rather than drawn.
                                if (layer != null && layer.released) {
                                    layer = null;
                                }
                                // A layer whose packed width or height is zero or less is also
                                // dropped; for example, a size of 0 by 100 is skipped.
                                if (layer != null && ((int) (layer.size >> 32) <= 0 || (int) (layer.size & 4294967295L) <= 0)) {
                                    layer = null;
                                }
                                if (layer != null) {
                                    // Each area's layer is drawn at most once, either here or in
                                    // the unshifted branch.
                                    FieldElement.drawLayer(drawScope, layer);
                                }
                            } finally {
                                ((EcdhSessionHelper) drawScope.getDrawContext().first).lineTo(-intBits3, -intBits4);
                            }
                        } else {
                            // Unshifted path for a zero or non-finite position; it uses the same
                            // layer checks.
                            LayerHandle layer = area.getContentLayer();
                            if (layer != null && layer.released) {
                                layer = null;
                            }
                            if (layer != null && ((int) (layer.size >> 32) <= 0 || (int) (layer.size & 4294967295L) <= 0)) {
                                layer = null;
                            }
                            if (layer != null) {
                                FieldElement.drawLayer(drawScope, layer);
                            }
                        }
                    }
                } finally {
                    ((EcdhSessionHelper) drawScope.getDrawContext().first).lineTo(-intBits, -intBits2);
                }
            } else {
                // The same per-area loop as above, used when the combined offset is zero or not
                // finite, so no outer lineTo pair surrounds it.
                for (BlurArea area : (List<BlurArea>) node.areas) {
                    if (area.isChild) {
                        throw new IllegalArgumentException("Modifier.haze nodes can not draw Modifier.hazeChild nodes. This should not happen if you are providing correct values for zIndex on Modifier.haze. Alternatively you can use can `canDrawArea` to to filter out parent areas.");
                    }
                    StateSnapshot snapshot = SelectionOps.currentSnapshot();
                    Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
                    StateSnapshot previous = SelectionOps.makeCurrentNonObservable(snapshot);
                    long position;
                    try {
                        position = area.getPosition();
                    } catch (Throwable th) {
                        SelectionOps.restoreNonObservable(snapshot, previous, readObserver);
                        throw th;
                    }
                    if ((position & 0x7fffffff7fffffffL) == 9205357640488583168L) {
                        position = 0L;
                    }
                    SelectionOps.restoreNonObservable(snapshot, previous, readObserver);
                    if ((((position & 0x7f8000007f800000L) ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                            && !Boxing.offsetEquals(position, 0L)) {
                        float intBits3 = Float.intBitsToFloat((int) (position >> 32));
                        float intBits4 = Float.intBitsToFloat((int) (position & 4294967295L));
                        ((EcdhSessionHelper) drawScope.getDrawContext().first).lineTo(intBits3, intBits4);
                        try {
                            LayerHandle layer = area.getContentLayer();
                            if (layer != null && layer.released) {
                                layer = null;
                            }
                            if (layer != null && ((int) (layer.size >> 32) <= 0 || (int) (layer.size & 4294967295L) <= 0)) {
                                layer = null;
                            }
                            if (layer != null) {
                                FieldElement.drawLayer(drawScope, layer);
                            }
                        } finally {
                            ((EcdhSessionHelper) drawScope.getDrawContext().first).lineTo(-intBits3, -intBits4);
                        }
                        // continue skips the unshifted draw below, so a shifted area is not drawn
                        // a second time.
                        continue;
                    }
                    LayerHandle layer = area.getContentLayer();
                    if (layer != null && layer.released) {
                        layer = null;
                    }
                    if (layer != null && ((int) (layer.size >> 32) <= 0 || (int) (layer.size & 4294967295L) <= 0)) {
                        layer = null;
                    }
                    if (layer != null) {
                        FieldElement.drawLayer(drawScope, layer);
                    }
                }
            }
            // The result is Unit; the work done is the drawing on drawScope.
            return Unit.INSTANCE;
        } finally {
            // Runs even when drawing throws, passing back the size captured before save.
            PathBuilderFactory.restoreDrawState(drawContext, previousSize);
        }
    }
}
