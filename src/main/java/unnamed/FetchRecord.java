/*
 * Plain mutable record of a controller, two times, a state and a sink.
 */
package unnamed;

public final class FetchRecord {
   public Controller source;
   public long startTime;
   public long endTime;
   public kn1 state;
   public vz sink;
}
