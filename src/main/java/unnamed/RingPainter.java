/*
 * Draws a translucent track and then a sweep gradient over the draw scope passed to `invoke`,
 * shaped by the fields set before each call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RingPainter implements Function1 {
    public long durationMs;
    public long endTime;
    public float sweep;
    public long startTime;
    public MutableFlag animatable;
    public boolean clockwise;

    @Override
    public final Object invoke(Object receiver) {
        long currentTimeMs = this.startTime;
        long startTimeMs = this.endTime;
        long trackDurationMs = this.durationMs;
        boolean isClockwise = this.clockwise;
        MessageResult[] stones = new MessageResult[3];
        float sweepAngleDeg = this.sweep;
        ListState outerRadius = this.animatable;
        DrawScope scope = (DrawScope) receiver;
        // The fields are passed to `drawTrack` positionally; the local names do not match the
        // fields they read, so go by the field.
        Hashing.drawTrack(scope, ColorValue.withAlpha(0.92f, currentTimeMs), startTimeMs, trackDurationMs, isClockwise, 0L, ((FloatHolder) outerRadius.getValue()).value);
        // The stop fraction is the converted sweep divided by the float stored in the low 32 bits
        // of `scope.d()`. Example: a converted sweep of 20 over 100 puts the stop at 0.2, so the
        // gradient is transparent up to 0.2 and then blends to solid at 1.0.
        float f = scope.B(sweepAngleDeg) / Float.intBitsToFloat((int) (scope.d() & 4294967295L));
        MessageResult gradientStop3 = new MessageResult((Float) 0.0f, ColorValue.box(ColorValue.transparent));
        stones[0] = gradientStop3;
        MessageResult gradientStop2 = new MessageResult((Float) f, ColorValue.box(ColorValue.transparent));
        stones[1] = gradientStop2;
        MessageResult gradientStop = new MessageResult((Float) 1.0f, ColorValue.box(ColorValue.solid));
        stones[2] = gradientStop;
        DrawScope.c0(scope, EmptyMarker.gradient(stones, 0.0f, 14), 0L, 0L, 0.0f, null, null, 6, 62);
        return Unit.INSTANCE;
    }
}
