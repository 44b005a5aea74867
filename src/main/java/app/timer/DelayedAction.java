/*
 * One-shot delayed callback. start3 launches a thread that waits on lock for the delay and then
 * calls the callback, unless stop intervened. The running, cancelled and scheduled flags, guarded
 * by lock, decide whether a run goes ahead, and stop wakes a waiting run by clearing scheduled and
 * notifying. Static counters tally launches, stop calls, stops that interrupted a wait, and runs
 * that got past the entry guard.
 */
package app.timer;

import app.strings.StringHelper;
import codec.StringDecoderB;
import codec.StringDecoderE;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

public class DelayedAction implements Runnable {

	public Callback callback;

	public Object lock;
	public boolean running;
	public boolean cancelled;

	public long delay;
	public boolean scheduled;
	public long startTime = 0;

	/**
	 * These counters are shared by all instances and are updated without synchronization across
	 * instances.
	 */
	public static int startCount = 0;
	public static int runCount = 0;
	public static int stopCount = 0;
	public static int doneCount = 0;
	/**
	 * Convenience constructor where delay is in seconds
	 * 
	 * @param delay
	 */
	public DelayedAction(int delay) {
		this(delay, 1000);
	}

	/**
	 * Convenience constructor where the scaling is 1.
	 * 
	 * @param delay
	 */
	public DelayedAction(long delay) {
		this(delay, 1);
	}

	/**
	 * The delay in milliseconds is delay times scaling, so (2, 1000) waits 2000 ms.
	 */
	public DelayedAction(long delay, int scaling) {
		DelayedAction.this.delay = delay;
		DelayedAction.this.delay *= scaling;
		lock = new Object();
		running = false;
		cancelled = false;
	}

	/**
	 * Restarts the wait: stop wakes any current run, which then skips its callback, and start3
	 * launches a fresh thread.
	 */
	public void cancel() {
		try {
			stop();
			start3();
		} catch (TimerException e) {
		}
	}

	public void setCallback(Callback callback) {
		try {
			this.callback = callback;
		} catch (TimerException e) {
		}
	}

	public void start3() {
		// running is read outside the lock, and each accepted call starts a new thread.
		if (!running) {
			synchronized (lock) {
				scheduled = true;
				cancelled = false;
				new Thread(this).start();
				startCount++;
			}
		}
	}

	public void stop() {
		stopCount++;

		synchronized (lock) {
			cancelled = true;
			if (running) {
				runCount++;
				scheduled = false;
				lock.notify();
			} else {
				return;
			}
		}
		// Reached only when a run was waiting; clearing running lets a later start3 launch again.
		running = false;
	}

	@Override
	public void run() {
		startTime = System.currentTimeMillis();
		synchronized (lock) {
			// A thread that starts after stop, or while another run is marked running, exits at
			// once.
			if (running || cancelled) {
				return;
			}
			// After a run fires normally, running stays true, so start3 is ignored until stop
			// clears it.
			running = true;
			try {
				long start = System.currentTimeMillis();
				int timeout = 0;
				// Waits in slices of delay/100 ms, with at least 500 ms per slice. lock.wait
				// releases the lock so that stop can enter and notify. For example, a delay of
				// 1300 gives 13, which is raised to 500, so three waits end about 1500 ms after
				// start.
				while ((start + delay) > System.currentTimeMillis()
						&& scheduled) {
					timeout = (int) delay / 100;
					if (timeout < 500) {
						timeout = 500;
					}
					lock.wait(timeout);
				}
				// The callback runs while this thread still holds lock, so a stop from another
				// thread blocks until the callback returns.
				if (scheduled && callback != null) {
					int key;
					StringBuilder message = new StringBuilder(StringHelper.transform(
							(key = StringHelper.key()) * 3 % key == 0 ? ""
									: StringDecoderB.decode("", 42, 109), 4))
							.append(delay);
					key = StringHelper.key();
					message.append(StringHelper.transform(key * 4 % key == 0 ? ""
							: StringTableJ.decode("", 75, 12), 3))
							.append(Thread.currentThread());
					key = StringHelper.key();
					message.append(StringHelper.transform(key * 2 % key != 0
							? StringTableG.decode(95, 1, "") : "", 5))
							.append(System.currentTimeMillis() - startTime);
					key = StringHelper.key();
					message.append(StringHelper.transform(key * 5 % key == 0 ? ""
							: StringTableA.decode(8, 39, ""), 4))
							.append(lock);
					callback.onFire();

				}
			} catch (InterruptedException e) {
				int key = StringHelper.key();
				StringHelper.transform(key * 4 % key != 0
						? StringDecoderB.decode("", 79, 55) : "", 3);
				key = StringHelper.key();
				StringHelper.transform(key * 3 % key != 0
						? StringTableM.decode(41, 27, "") : "", 5);
			} catch (Exception e) {
				// Exceptions thrown by the callback end up here and are not rethrown.
				int key = StringHelper.key();
				StringHelper.transform(key * 3 % key == 0 ? ""
						: StringDecoderB.decode("", 7, 92), 3);
				key = StringHelper.key();
				StringHelper.transform(key * 4 % key != 0
						? StringDecoderE.decode(113, "") : "", 3);
			} finally {
				// Counts every run that passed the entry guard, whether it fired, was stopped or
				// failed.
				doneCount++;
			}
			return;
		}

	}

}
