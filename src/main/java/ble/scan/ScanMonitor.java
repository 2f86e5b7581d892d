/*
 * start creates a consumer thread and a producer thread that share a blocking queue holding one
 * message. The producer puts 0 to start and 1 to stop, spaced by the active and passive durations,
 * and finally -1 to end the consumer. The consumer runs onStart then listener.onAfterStart for 0,
 * and listener.onBeforeStop then onStop for 1. stop interrupts only the producer, which then sends
 * its closing messages so the consumer ends itself. With one slot, each put blocks until the
 * consumer has taken the previous message, keeping the two threads in step.
 */
package ble.scan;

import config.TimingConfig;
import logging.ListenerRegistry;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs a producer thread that emits start/stop messages on a timer and a consumer thread
 * that turns them into start/stop actions.
 */
public class ScanMonitor {

    /**
     * Monitor whose start and stop do nothing. It is built from an empty config, so its timing,
     * actions and listener are null.
     */
    public static final ScanMonitor EMPTY_MONITOR = new ScanMonitor(new ScanMonitor.MonitorConfig()) {
        @Override
        public void start() {

        }

        @Override
        public void stop() {

        }
    };

    public final TimingConfig timing;
    public final Runnable onStart;
    public final Runnable onStop;
    public final ScanListener listener;
    /**
     * Only the producer is tracked; the consumer is not referenced after start and ends when it
     * receives -1.
     */
    public Thread monitorThread;
    public final BlockingQueue<Integer> messageQueue;

    public ScanMonitor(final MonitorConfig config) {
        this.timing = config.timing;
        this.onStart = config.onStart;
        this.onStop = config.onStop;
        this.listener = config.listener;
        // Capacity 1 makes the producer wait until each message has been taken.
        this.messageQueue = new LinkedBlockingQueue<>(1);
    }

    public void start() {
        final MessageProducer producer = new MessageProducer(this.messageQueue, this.timing, "monitor-message-producer-thread");
        final MessageConsumer consumer = new MessageConsumer(
                this.messageQueue,
                this.onStart,
                this.onStop,
                this.listener,
                "monitor-message-consumer-thread");
        // The consumer starts before the producer, so it is already waiting on take when the first
        // message arrives.
        consumer.start();

        this.monitorThread = producer;
        this.monitorThread.start();
    }

    public void stop() {
        // The null check makes stop harmless before start or when called twice.
        if (this.monitorThread != null) {
            this.monitorThread.interrupt();
            this.monitorThread = null;
        }
    }

    public static class MessageConsumer extends Thread implements Thread.UncaughtExceptionHandler {
        public final BlockingQueue<Integer> messageQueue;
        public final Runnable onStart;
        public final Runnable onStop;
        public final ScanListener listener;

        public MessageConsumer(final BlockingQueue<Integer> messageQueue,
                                final Runnable onStart, final Runnable onStop,
                                final ScanListener listener,
                                final String name) {
            super(name);
            this.messageQueue = messageQueue;
            this.onStart = onStart;
            this.onStop = onStop;
            this.listener = listener;
            // A runtime exception from an action or the listener ends this thread, and the handler
            // logs the thread name and message.
            this.setUncaughtExceptionHandler(this);
        }

        @Override
        public void run() {

            while (true)
                try {
                    final int message = this.messageQueue.take();
                    // 0 starts, 1 stops, any other message ends the consumer
                    switch (message) {
                        case 0:
                            this.onStart.run();
                            this.listener.onAfterStart();
                            break;
                        case 1:
                            this.listener.onBeforeStop();
                            this.onStop.run();
                            break;
                        default:
                            // Turning any other message into InterruptedException lets a single
                            // catch handle both the -1 end message and a real interrupt.
                            throw new InterruptedException();
                    }
                } catch (InterruptedException e) {
                    ListenerRegistry.log("Consumer thread interrupted");
                    break;
                }
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            ListenerRegistry.logError(String.format("%s interrupted, thrown exception: %s", t.getName(), e.getMessage()));
        }
    }

    public static class MessageProducer extends Thread implements Thread.UncaughtExceptionHandler {
        public final BlockingQueue<Integer> messageQueue;
        public final long activeMillis;
        public final long passiveMillis;
        public final boolean singleShot;

        public MessageProducer(final BlockingQueue<Integer> messageQueue, final TimingConfig timingConfig, final String name) {
            super(name);
            this.messageQueue = messageQueue;
            this.activeMillis = timingConfig.activeMillis;
            this.passiveMillis = timingConfig.passiveMillis;
            // A passive period of 0 gives single-shot mode. With active 3000 and passive 0, the
            // producer puts 0 once and then loops without sending further messages, so the scan
            // stays on until shutdown sends 1 and then -1.
            this.singleShot = this.passiveMillis == 0L;
            this.setUncaughtExceptionHandler(this);
        }

        @Override
        public void run() {

            boolean beforeLoop = true;
            // True while a start message has been sent and its stop message has not.
            boolean active = false;

            try {

                // The interrupt flag is only checked here; an interrupt during a sleep or a put
                // throws instead.
                while (!Thread.currentThread().isInterrupted()) {

                    ListenerRegistry.log("Starting monitoring");

                    // without a passive period the scan is started once and only stopped on shutdown
                    if (beforeLoop)
                        this.messageQueue.put(0);
                    else if (!this.singleShot)
                        this.messageQueue.put(0);
                    active = true;

                    TimeUnit.MILLISECONDS.sleep(this.activeMillis);
                    ListenerRegistry.log(": Stopping monitoring");

                    // In cycling mode the stop follows every active period. With active 3000 and
                    // passive 2000 the messages are 0, 1, 0, 1… spaced 3 s and 2 s apart.
                    if (!this.singleShot)
                        this.messageQueue.put(1);
                    active = false;

                    TimeUnit.MILLISECONDS.sleep(this.passiveMillis);
                    beforeLoop = false;
                }

                ListenerRegistry.log("Dismissing consumer thread");
                if (this.singleShot)
                    this.messageQueue.put(1);

                // -1 always comes after the final stop, so the consumer handles the stop before it
                // exits.
                this.messageQueue.put(-1);
            } catch (InterruptedException e) {
                try {
                    // active is true only between a start and its stop, so a stop is sent only
                    // when one is still owed. For example, an interrupt during the passive sleep
                    // sends just -1. Single-shot mode always owes a stop.
                    if (this.singleShot || active)
                        this.messageQueue.put(1);

                    this.messageQueue.put(-1);
                } catch (InterruptedException e2) {
                    // A second interrupt while the closing messages are being put ends the
                    // producer with only this log line.
                    ListenerRegistry.log("Monitoring interrupted");
                }
            }
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            ListenerRegistry.logError(String.format("%s interrupted, thrown exception: %s", t.getName(), e.getMessage()));
        }
    }

    /**
     * Mutable holder for the constructor's inputs; any field left unset stays null.
     */
    public static class MonitorConfig {
        public Runnable onStart;
        public Runnable onStop;
        public TimingConfig timing;
        public ScanListener listener;
    }
}
