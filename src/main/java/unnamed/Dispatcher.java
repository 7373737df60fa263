package unnamed;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall.AsyncCall;

/**
 * okhttp's Dispatcher (the tree's copy; the served okhttp3.Dispatcher is the one OkHttpClient
 * uses): ready calls are promoted while under the overall and per-host limits and run on a
 * cached thread pool.
 */
public final class Dispatcher
{
	public int maxRequests;
	public int maxRequestsPerHost;
	public ExecutorService executorService;
	public final ArrayDeque readyAsyncCalls;
	public final ArrayDeque runningAsyncCalls;
	public final ArrayDeque runningSyncCalls;
		
	public Dispatcher() {
		maxRequests = 64;
		maxRequestsPerHost = 5;
		readyAsyncCalls = new ArrayDeque();
		runningAsyncCalls = new ArrayDeque();
		runningSyncCalls = new ArrayDeque();
	}

	public final void removeInFlight(ArrayDeque calls, Object call) {
		synchronized (this) {
			if (!calls.remove(call)) {
				throw new AssertionError("Call wasn't in-flight!");
			}
		}
		this.promoteCalls();
	}

	public final void finishAsyncCall(AsyncCall call) {
		call.getCallsPerHost().decrementAndGet();
		this.removeInFlight(runningAsyncCalls, call);
	}

	public final void promoteCalls() {
		byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
		ArrayList executableCalls = new ArrayList();
		synchronized (this) {
			Iterator iterator = readyAsyncCalls.iterator();

			while (iterator.hasNext()) {
				AsyncCall asyncCall = (AsyncCall) iterator.next();
				if (runningAsyncCalls.size() >= maxRequests) {
					break;
				}

				if (asyncCall.getCallsPerHost().get() < maxRequestsPerHost) {
					iterator.remove();
					asyncCall.getCallsPerHost().incrementAndGet();
					executableCalls.add(asyncCall);
					runningAsyncCalls.add(asyncCall);
				}
			}

			synchronized (this) {
				this.runningAsyncCalls.size();
				this.runningSyncCalls.size();
			}
		}

		int count = executableCalls.size();

		for (int i = 0; i < count; ++i) {
			AsyncCall asyncCall = (AsyncCall) executableCalls.get(i);
			ExecutorService executor;
			synchronized (this) {
				if (executorService == null) {
					TimeUnit unit = TimeUnit.SECONDS;
					SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
					executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, Util.threadFactory(Util.okHttpName + " Dispatcher", false));
				}
				executor = executorService;
			}

			// okhttp's AsyncCall.executeOn (the dump inlined its body, whose members are private
			// to okhttp): runs the call on the executor; a rejected execution fails the call with
			// InterruptedIOException("executor rejected") and its client's dispatcher finishes it.
			asyncCall.executeOn(executor);
		}
	}
}
