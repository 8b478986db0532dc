/*
 * Runs work on one of two static executors shared by every instance: a cached pool that grows on
 * demand or a fixed five-thread pool, both making daemon threads.
 */
package g.channel.pay;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundTask implements Runnable {
	private Runnable task;
	private final boolean useFixedPool;
	protected static final AtomicInteger threadCount = new AtomicInteger();
	static final ExecutorService cachedExecutor = Executors.newCachedThreadPool(new NamedThreadFactory(
			"CJThreadIncubator-cached", true));
	static final ExecutorService fixedExecutor = Executors.newFixedThreadPool(5,
			new NamedThreadFactory("CJThreadIncubator-fixed", true));

	public BackgroundTask(Runnable r, String name, boolean useFixedPool) {
		this.task = r;
		this.useFixedPool = useFixedPool;
	}

	public BackgroundTask() {
		this(false);
	}

	/**
	 * With no runnable set, run() does nothing unless a subclass overrides it.
	 */
	public BackgroundTask(boolean useFixedPool) {
		this.useFixedPool = useFixedPool;
	}

	@Override
	public void run() {
		if (this.task != null)
			this.task.run();
	}

	public void start() {
		if (this.useFixedPool)
			fixedExecutor.submit(this);
		else
			cachedExecutor.submit(this);
	}

	/**
	 * Once shut down, both executors reject later start() and submitRunnable() calls.
	 */
	public static void shutdown() {
		cachedExecutor.shutdown();
		fixedExecutor.shutdown();
	}

	/**
	 * A null runnable is ignored; all others go to the cached pool.
	 */
	public static void submitRunnable(Runnable r) {
		if (r != null)
			cachedExecutor.submit(r);
	}
}
