/*
 * Adapts a two-argument call into d61.b, passing the stored request, tag, scope and delay along
 * with the event from first. The low bit of flags is forced on for cc2.T, so 0 becomes 1 and 6
 * becomes 7, and second is ignored.
 */
package unnamed;

public final class ScopedCallInvoker implements u01
{
    public rz1 scope;
    public long delayMillis;
    public int flags;
    public bg2 request;
    public String tag;

    @Override
    public final Object d(Object first, Object second) {
        bg2 request = this.request;
        String tag = this.tag;
        rz1 scope = this.scope;
        long delayMillis = this.delayMillis;
        int flags = this.flags;
        t11 event = (t11) first;
        d61.b(request, tag, scope, delayMillis, event, cc2.T(flags | 1));
        return du3.a;
    }
}
