/*
 * durationNanos ignores its clocks and turns base plus extra milliseconds into nanoseconds: 300
 * and 50 give 350,000,000.
 */
package unnamed;

public interface TimedSchedule extends Schedule  {
    @Override
    public default long durationNanos(Clock start, Clock end, Clock velocity) {
        int baseMillis = this.getBaseMillis();
        return (this.getExtraMillis() + baseMillis) * 1000000L;
    }

    public int getBaseMillis();

    public int getExtraMillis();
}
