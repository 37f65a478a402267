/*
 * A single-method contract that merges two long entries into one, given an mh1 type.
 */
package unnamed;

public interface LongCombiner
{
    long combine(long mapEntry, long overrideEntry, mh1 inferredType);
}
