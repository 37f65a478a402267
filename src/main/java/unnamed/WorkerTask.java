/*
 * The work a worker's future runs: worker is the Worker whose doWork gives the result.
 */
package unnamed;

public final class WorkerTask {
    public Object worker;
}
