/*
 * Holds an encoder, a mutable snooze state flow and a read-only journal flow.
 */
package com.raldevex.mailctrl.data.local;

import unnamed.Encoder2;
import unnamed.MutableStateFlowImpl;
import unnamed.ReadOnlyFlow;

public final class MailStores {
    public Encoder2 encoder;
    public MutableStateFlowImpl snoozes;
    public ReadOnlyFlow journal;
}
