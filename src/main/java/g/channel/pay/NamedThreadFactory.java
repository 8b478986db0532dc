package g.channel.pay;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
	private AtomicInteger threadNumber = new AtomicInteger();

	private String namePrefix;
	private boolean daemon;

	public NamedThreadFactory(String namePrefix, boolean daemon) {
		this.namePrefix = namePrefix;
		this.daemon = daemon;
	}

	@Override
	public Thread newThread(Runnable r) {
		// Numbering starts at 1 per factory, giving prefix-1, prefix-2.
		int number = this.threadNumber.incrementAndGet();
		String name = this.namePrefix + "-" + number;
		Thread thread = new Thread(r, name);
		// New threads inherit daemon status and priority from the creating thread; here they are
		// given the requested daemon status, and a non-daemon thread the normal priority.
		if (!this.daemon) {
			if (thread.isDaemon())
				thread.setDaemon(false);
			if (thread.getPriority() != Thread.NORM_PRIORITY)
				thread.setPriority(Thread.NORM_PRIORITY);
		} else if (!thread.isDaemon()) {
			thread.setDaemon(true);
		}
		return thread;
	}

}
