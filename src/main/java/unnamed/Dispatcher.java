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
		call.callsPerHost.decrementAndGet();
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

				if (asyncCall.callsPerHost.get() < maxRequestsPerHost) {
					iterator.remove();
					asyncCall.callsPerHost.incrementAndGet();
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
			Executor executor;
			synchronized (this) {
				if (executorService == null) {
					TimeUnit unit = TimeUnit.SECONDS;
					SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
					NamedThreadFactory threadFactory = new NamedThreadFactory(Util.okHttpName + " Dispatcher", false, (byte) 1);
					executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
				}
				executor = executorService;
			}

			RealCall call = asyncCall.call;
			Dispatcher dispatcher = call.client.dispatcher;

			try {
				try {
					executor.execute(asyncCall);
					continue;
				} catch (RejectedExecutionException e) {
					InterruptedIOException ioException = new InterruptedIOException("executor rejected");
					ioException.initCause(e);
					call.noMoreExchanges(ioException);
					asyncCall.responseCallback.onFailure(call, ioException);
				}
			} catch (Throwable t) {
				dispatcher.finishAsyncCall(asyncCall);
				throw t;
			}

			dispatcher.finishAsyncCall(asyncCall);
		}
	}
}
