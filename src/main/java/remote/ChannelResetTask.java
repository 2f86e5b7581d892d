package remote;

import io.grpc.ManagedChannel;

/** Shuts the given channel down so the connector opens a new one on its next call. */
public final class ChannelResetTask implements Runnable {
    private final ChannelConnector connector;
    private final ManagedChannel channel;

    public ChannelResetTask(ChannelConnector connector, ManagedChannel channel) {
        this.connector = connector;
        this.channel = channel;
    }

    @Override
    public void run() {
        connector.clearConnectivityAttemptTimer();
        channel.shutdownNow();
    }
}
