/*
 * Checks BackgroundTask's pools by recording the name and daemon flag of the thread each task runs
 * on, for a constructed task and for submitRunnable. It then shuts the shared pools down and
 * expects a later start to be rejected.
 */
package g.channel.pay;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;

public class BackgroundTaskTest {

    @Test
    public void tasksRunOnNamedDaemonPoolThreadsUntilShutdown() throws Exception {
        // poll on a blocking queue lets the test wait for each task and get null after five
        // seconds rather than hang.
        BlockingQueue<String> names = new LinkedBlockingQueue<>();
        // Appending " daemon" only for daemon threads lets one string check both the name and the
        // flag.
        Runnable record = () -> names.add(Thread.currentThread().getName() + (Thread.currentThread().isDaemon() ? " daemon" : ""));

        new BackgroundTask(record, "fixed", true).start();
        // The trailing 1 expects this to be the first thread its pool made in this JVM.
        assertEquals("CJThreadIncubator-fixed-1 daemon", names.poll(5, SECONDS));
        BackgroundTask.submitRunnable(record);
        assertEquals("CJThreadIncubator-cached-1 daemon", names.poll(5, SECONDS));

        // shutdown acts on the shared pools, so even a newly constructed task is expected to throw
        // on start.
        BackgroundTask.shutdown();
        assertThrows(RejectedExecutionException.class, () -> new BackgroundTask(record, "late", false).start());
    }
}
