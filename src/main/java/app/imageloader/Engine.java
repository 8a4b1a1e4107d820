/*
 * Coordinates image resources between a tracker of active requests, a memory cache and recycling.
 * The constructor registers the engine as the tracker's listener and the cache's removal listener,
 * so both call back into it. releaseResource runs on the main thread, drops the key's active
 * entry, and either returns the resource to the memory cache or hands it to MainThreadPoster for
 * recycling. The nested classes hold the executors, the cache factory and the loaders created for
 * the engine.
 */
package app.imageloader;

import app.cache.MemoryCacheFactory;
import app.database.BindingHolder;
import app.keys.CacheKey;
import app.memory.CacheFactory;
import app.memory.MemoryCache;
import app.memory.ResourceCache;
import app.threads.ThreadChecks;
import app.workers.TaskExecutor;

public final class Engine implements JobListener, MemoryCache.RemovalListener, ManagedResource.Listener {
	public final MainThreadPoster callbackPoster;
	public final RequestTracker activeResources;

	public final Factories factories;

	public final MemoryCache memoryCache;
	public final Releaser releaser;
	public final BindingHolder arrayPool;
	public final BitmapUtils bitmapUtils;

	/**
	 * cache must be a ResourceCache, since the constructor casts it to register this engine as its
	 * removal listener.
	 */
	public Engine(MemoryCache cache, CacheFactory cacheFactory, TaskExecutor decodeExecutor, TaskExecutor diskExecutor, TaskExecutor sourceExecutor, TaskExecutor animationExecutor, boolean allowRetention) {

		this.memoryCache = cache;
		CacheWrapper cacheWrapper = new CacheWrapper(cacheFactory);
		RequestTracker tracker = new RequestTracker(allowRetention);
		this.activeResources = tracker;
		tracker.listener = this;
		this.bitmapUtils = new BitmapUtils();
		this.arrayPool = new BindingHolder(2);
		this.factories = new Factories(decodeExecutor, diskExecutor, sourceExecutor, animationExecutor, this);
		this.releaser = new Releaser(cacheWrapper);
		this.callbackPoster = new MainThreadPoster();
		((ResourceCache) cache).removalListener = this;
	}

	/**
	 * Must be called on the main thread. It removes the key's tracked entry, drops the entry's
	 * strong resource reference and clears its weak reference, so the tracker no longer holds the
	 * resource.
	 */
	public final void releaseResource(CacheKey key, ManagedResource<?> resource) {

		ThreadChecks.assertMainThread();
		RequestTracker tracker = this.activeResources;
		RequestTracker.TrackedRequest trackedRequest =
				(RequestTracker.TrackedRequest) tracker.activeEntries.remove(key);
		if (trackedRequest != null) {
			trackedRequest.resource = null;
			trackedRequest.clear();
		}
		// Cacheable resources go back to the memory cache, the rest are recycled
		if (resource.cacheable) {
			Resource<?> evicted = (Resource<?>) ((ResourceCache) this.memoryCache).put(key, resource);
		} else {
			this.callbackPoster.post(resource);
		}
	}

	public static final class CacheWrapper implements CacheProvider {
		public final CacheFactory cache;

		public CacheWrapper(CacheFactory cacheFactory) {
			this.cache = cacheFactory;
		}
	}

	/**
	 * Holds the four task executors and the listener that jobs report back to; the engine passes
	 * itself.
	 */
	public static final class Factories {
		public final MemoryCacheFactory.CachedLoader cachedLoader =
				(MemoryCacheFactory.CachedLoader) MemoryCacheFactory.create(new MemoryCacheFactory.Creator<Object>() {
				});
		public final TaskExecutor decodeExecutor;
		public final TaskExecutor diskExecutor;
		public final TaskExecutor sourceExecutor;
		public final TaskExecutor animationExecutor;
		public final JobListener engine;

		public Factories(TaskExecutor decodeExecutor, TaskExecutor diskExecutor, TaskExecutor sourceExecutor, TaskExecutor animationExecutor, JobListener listener) {
			this.decodeExecutor = decodeExecutor;
			this.diskExecutor = diskExecutor;
			this.sourceExecutor = sourceExecutor;
			this.animationExecutor = animationExecutor;
			this.engine = listener;
		}
	}

	public static final class Releaser {
		public final MemoryCacheFactory.CachedLoader cachedLoader =
				(MemoryCacheFactory.CachedLoader) MemoryCacheFactory.create(new MemoryCacheFactory.Creator<Object>() {
				});
		public final CacheProvider cacheProvider;

		public Releaser(CacheProvider cacheProvider) {
			this.cacheProvider = cacheProvider;
		}
	}
}
