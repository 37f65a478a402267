/*
 * Serves three roles, and the two untyped fields hold different objects in each. For tryComplete
 * they hold a poll state and a backoff. For launch they hold an executor and a task handler. For
 * doCommand they hold the UID FETCH arguments and the item list. Each method casts the fields to
 * the types its role needs, so an instance only works for the role it was filled for.
 */
package unnamed;

import com.sun.mail.iap.BadCommandException;
import com.sun.mail.iap.CommandFailedException;
import com.sun.mail.iap.ConnectionException;
import com.sun.mail.iap.Response;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.protocol.FetchResponse;
import com.sun.mail.imap.protocol.IMAPProtocol;
import com.sun.mail.imap.protocol.UID;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UidFetchCommand implements IMAPFolder.ProtocolCommand, Completable, Launchable {
    public Object source;
    public Object handler;

    @Override
    public final boolean tryComplete() {
        PollState state = (PollState) this.source;
        Backoff backoff = (Backoff) this.handler;
        // Once finished is set it stays true. Each later call returns at once without touching the
        // backoff.
        boolean isComplete = state.finished;
        if (!isComplete) {
            state.update();
            long previous = backoff.accumulated;
            long next = Backoff.next(state.timestamp, previous);
            backoff.accumulated = next;
            long deadline = state.deadline;
            // The accumulated backoff plus its margin is the threshold checked against the
            // deadline. Completion is recorded when the state does not exceed it.
            long threshold = next + backoff.margin;
            boolean overDeadline = state.exceeds(deadline, threshold);
            isComplete = !overDeadline;
            state.finished = isComplete;
        }
        return isComplete;
    }

    @Override
    public final Object launch(Task task) {
        Executor executor = (ExecutorService) this.source;
        TaskHandler handler = (TaskHandler) this.handler;
        // The same flag is shared by the runner registered for cancellation and by the runnable
        // that does the work, so a cancellation can reach the running task.
        AtomicBoolean cancelRef = new AtomicBoolean(false);
        Runner runner = new Runner((byte) 19);
        runner.cancelled = cancelRef;
        // Publishes the runner's field before the runner is registered. The fence at 404 does the
        // same for the runnable before it goes to the executor.
        VarHandle.storeStoreFence();
        CancelRegistry registry = task.cancelRegistry;
        if (registry != null) {
            registry.register(runner, NoopCallback.INSTANCE);
        }
        TaskRunnable taskRunnable = new TaskRunnable((byte) 5);
        taskRunnable.target = cancelRef;
        taskRunnable.firstArg = task;
        taskRunnable.secondArg = handler;
        VarHandle.storeStoreFence();
        executor.execute(taskRunnable);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object doCommand(IMAPProtocol protocol) throws BadCommandException, CommandFailedException, ConnectionException {
        String fetchArgs = (String) this.source;
        String fields = (String) this.handler;
        // Sends a command of the form UID FETCH <args> (<fields>) and lets registered handlers see
        // every untagged response.
        Response[] receivedResponses = protocol.command(HashUtils.concat("UID FETCH ", fetchArgs, " (", fields, ")"), null);
        protocol.notifyResponseHandlers(receivedResponses);
        Response trailer = receivedResponses[receivedResponses.length - 1];
        // handleResult checks the final tagged response and throws the declared command exceptions
        // when the server did not answer OK.
        protocol.handleResult(trailer);
        ArrayList fetchList = new ArrayList();
        for (Response resp : receivedResponses) {
            if (resp instanceof FetchResponse) {
                fetchList.add(resp);
            }
        }
        ArrayList uidList = new ArrayList();
        int size = fetchList.size();
        for (int idx = 0; idx < size; idx++) {
            FetchResponse fetchResp = (FetchResponse) fetchList.get(idx);
            // Only FETCH responses that carry a UID item are kept. The list holds the
            // FetchResponse objects themselves, in server order.
            Object uid = fetchResp.getItem(UID.class);
            if (uid != null) {
                uidList.add(fetchResp);
            }
        }
        return uidList;
    }
}
