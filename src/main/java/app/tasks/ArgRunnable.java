/*
 * Runs an action chosen by kind, passing a second object along with the target: a gRPC channel to
 * a connector, a channel result to a scheduled task's stream, or a SQL string to a Room query
 * callback.
 */
package app.tasks;

import io.grpc.ManagedChannel;

import java.util.Collections;

import app.sync2.ScheduledTask;
import remote.ChannelConnector;
import channel.ChannelResult;

public final class ArgRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ArgRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Any kind other than 0 or 1 lands here, even though this label is listed first.
            default:
                ((ChannelConnector)this.target).useChannel((ManagedChannel)this.argument);
                return;
            case 1:
                ((ScheduledTask)this.target).stream.deliver((ChannelResult)this.argument);
                return;
            case 0:
                ((DatabaseWrapper)this.target).transactionHelper.onQuery((String)this.argument, Collections.emptyList());
        }

    }
}
