/*
 * Collects helpers exposed to Java as static companion members: flow terminal operators, a
 * three-flow combine, KClass-to-Class conversion, coroutine exception routing, bounded random ints
 * and a null/single/list accumulator. It also resolves a class loader in three steps. It locates a
 * named thread inside a named thread group under the main thread's group, starts one if none
 * exists, and reads that thread's context class loader. getLoaderClassLoader is the entry point,
 * with the volatile fields caching the thread and the loader so the thread-group search runs only
 * while loaderThread is null. The class itself acts as a ValueSupplier and as a Converter that
 * casts to ByteArray.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dynamiteloader

import android.os.Looper
import android.util.Log
import app.analytics.Provider
import app.analytics.ProviderRegistry
import app.analytics.ValueSupplier
import app.flags.ServiceLocator
import app.flow.CombinedFlow
import app.transport.Converter
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.internal.handleCoroutineExceptionImpl

class DynamiteLoaderUtils : ValueSupplier, Converter {
    /**
     * Casts without any conversion: a null passes through, and any input that is not a ByteArray
     * throws ClassCastException.
     */
    override fun apply(obj: Any?): ByteArray? {
        return obj as ByteArray?
    }

    override val value: Any
        get() {
            val defaultProvider: Provider = ProviderRegistry.defaultProvider
            // The result comes from the object currently held by ServiceLocator and is read fresh
            // on each access.
            return ServiceLocator.serviceLocator.get().readValue()
        }

    companion object {
        /**
         * Cached result of getLoaderClassLoader; volatile so a value written under the companion
         * lock is visible to code that reads the field directly.
         */
        @JvmField
        @Volatile
        var classLoader: ClassLoader? = null

        /**
         * Cached thread found or started by findOrStartLoaderThread; once set, later calls skip
         * the thread-group search.
         */
        @JvmField
        @Volatile
        var loaderThread: Thread? = null

        @JvmField
        val instance = DynamiteLoaderUtils()

        @JvmField
        val secondInstance = DynamiteLoaderUtils()

        /**
         * Each new value cancels the still-running action for the previous one, because mapLatest
         * restarts its block; collect() with no collector just drives the flow until it completes.
         */
        @JvmStatic
        @OptIn(ExperimentalCoroutinesApi::class)
        suspend fun <T> Flow<T>.collectLatest(action: suspend (T) -> Unit) {
            // A zero buffer keeps the collection cancellable
            mapLatest(action).buffer(0).collect()
        }

        /**
         * Stops upstream at the first value that satisfies predicate by throwing
         * AbortFlowException from inside emit. For flowOf(1, 4, 6) with predicate { it > 3 }, 1 is
         * skipped, 4 is stored and the abort stops the flow before 6 is produced; an empty flow or
         * no match throws NoSuchElementException.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun <T> Flow<T>.firstMatching(predicate: suspend (T) -> Boolean): T {
            // NULL marks that no element has been seen yet
            var result: Any? = NULL
            val collector = object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    if (predicate(value)) {
                        result = value
                        throw AbortFlowException(this)
                    }
                }
            }
            try {
                collect(collector)
            } catch (e: AbortFlowException) {
                // Only swallow the abort thrown by this collector
                if (e.owner !== collector) {
                    throw e
                }
            }
            // NULL rather than null is the sentinel, so a flow that emits a real null value still
            // counts as a match.
            if (result === NULL) {
                throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            }
            return result as T
        }

        /**
         * Uses the same abort scheme as firstMatching without a predicate: the first emitted
         * value, even a null one, ends collection.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun <T> Flow<T>.first(): T {
            // NULL marks that no element has been seen yet
            var result: Any? = NULL
            val collector = object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    result = value
                    throw AbortFlowException(this)
                }
            }
            try {
                collect(collector)
            } catch (e: AbortFlowException) {
                // Only swallow the abort thrown by this collector
                if (e.owner !== collector) {
                    throw e
                }
            }
            if (result === NULL) {
                throw NoSuchElementException("Expected at least one element")
            }
            return result as T
        }

        /**
         * Bundles the three flows into one CombinedFlow that applies transform; the order in the
         * array fixes which argument each flow feeds.
         */
        @JvmStatic
        fun <T1, T2, T3, R> Flow<T1>.merge(
            flow2: Flow<T2>,
            flow3: Flow<T3>,
            transform: suspend (T1, T2, T3) -> R,
        ): Flow<R> {
            return CombinedFlow(arrayOf(this, flow2, flow3), transform)
        }

        /**
         * Returns the boxed wrapper for primitive classes so the result can be used where an
         * object type is needed: Int::class maps from the primitive int class to
         * java.lang.Integer, while String::class comes back unchanged.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> KClass<T>.toObjectType(): Class<T> {
            // The cast succeeds only for KClass instances backed by
            // ClassBasedDeclarationContainer; any other implementation throws ClassCastException.
            val javaClass = (this as ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive) {
                return javaClass as Class<T>
            }
            // Map primitive classes to their boxed counterparts
            return when (javaClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> javaClass
            } as Class<T>
        }

        /**
         * Unlike toObjectType, this keeps primitive classes as they are, so Int::class yields the
         * primitive int class.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
            return (this as ClassBasedDeclarationContainer).jClass as Class<T>
        }

        /**
         * Gives the context's CoroutineExceptionHandler the first chance; without one, or if that
         * handler itself throws, the exception goes to handleCoroutineExceptionImpl.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            try {
                val exceptionHandler = context[CoroutineExceptionHandler]
                if (exceptionHandler != null) {
                    exceptionHandler.handleException(context, exception)
                    return
                }
            } catch (throwable: Throwable) {
                // If the handler rethrew the same exception, it is passed on unchanged; otherwise
                // the handler's failure becomes the cause of a new RuntimeException carrying the
                // original as suppressed, so neither is lost.
                val current =
                    if (exception === throwable) exception else {
                        val runtimeException = RuntimeException(
                            "Exception while trying to handle coroutine exception",
                            throwable
                        )
                        runtimeException.addSuppressed(exception)
                        runtimeException
                    }

                handleCoroutineExceptionImpl(context, current)
                return
            }
            handleCoroutineExceptionImpl(context, exception)
        }

        /**
         * Picks a value from an inclusive range through nextInt's exclusive upper bound, choosing
         * the form that avoids overflowing last + 1.
         */
        @JvmStatic
        fun nextIntInRange(rangeCurrent: IntRange): Int {
            val random = Random.Default
            if (rangeCurrent.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $rangeCurrent")
            }
            // 1..6 takes this branch as nextInt(1, 7). 5..Int.MAX_VALUE takes the next one:
            // nextInt(4, Int.MAX_VALUE) yields 4 to MAX_VALUE - 1, and adding one shifts that to
            // 5..MAX_VALUE.
            return if (rangeCurrent.last < Int.MAX_VALUE) {
                random.nextInt(rangeCurrent.first, rangeCurrent.last + 1)
            } else if (rangeCurrent.first > Int.MIN_VALUE) {
                // Shift down by one so the upper bound fits into an exclusive range
                random.nextInt(rangeCurrent.first - 1, rangeCurrent.last) + 1
            } else {
                // Only Int.MIN_VALUE..Int.MAX_VALUE reaches here, which covers every Int, so an
                // unbounded nextInt matches the range.
                random.nextInt()
            }
        }

        /** Adds [element] to [current], which is null, a single value or an ArrayList of values. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun appendToList(current: Any?, element: Any?): Any? {
            // Adding a to null gives a, adding b then gives [a, b], and adding c mutates and
            // returns that same list. Because null means empty, a null element added to null stays
            // null.
            if (current == null) {
                return element
            }
            // A single value that is itself an ArrayList is taken as the list and mutated in
            // place.
            if (current is ArrayList<*>) {
                (current as ArrayList<Any?>).add(element)
                return current
            }
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(element)
            return list
        }

        /**
         * Runs under the companion lock, so only one caller at a time resolves and caches
         * loaderThread. Returns null when no thread can be found or started, or when reading the
         * loader throws SecurityException.
         */
        @JvmStatic
        @Synchronized
        fun getThreadContextClassLoader(): ClassLoader? {
            var loader: ClassLoader? = null
            if (loaderThread == null) {
                loaderThread = findOrStartLoaderThread()
                if (loaderThread == null) {
                    return null
                }
            }
            synchronized(loaderThread!!) {
                try {
                    // For a thread just started by findOrStartLoaderThread this reads null unless
                    // the loader was set since, because it was cleared before start.
                    loader = loaderThread!!.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader ${e.message}")
                }
            }
            return loader
        }

        /** Finds the "GmsDynamite" thread in the "welroFen" group, creating and starting it if missing. */
        @JvmStatic
        @Synchronized
        fun findOrStartLoaderThread(): Thread? {
            // Thread.getThreadGroup returns null once the main looper's thread has died, and then
            // nothing is searched.
            val threadGroup = Looper.getMainLooper().thread.threadGroup ?: return null
            var thread: Thread? = null
            // Locking on the shared Void class object serializes the find-or-create step, keeping
            // two callers from each starting a thread.
            synchronized(Void::class.java) {
                try {
                    val activeGroupCount = threadGroup.activeGroupCount()
                    // enumerate recurses into subgroups, so a "welroFen" group nested
                    // anywhere below the main thread's group can match. It fills at most
                    // activeGroupCount entries.
                    val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                    threadGroup.enumerate(groups)
                    var group: ThreadGroup? = null
                    for (i in 0 until activeGroupCount) {
                        val candidate = groups[i]!!
                        if ("welroFen" == candidate.name) {
                            group = candidate
                            break
                        }
                    }
                    // When no group matches, a new one is created as a child of the main thread's
                    // group, so later searches find it there.
                    val loaderGroup = group ?: ThreadGroup(threadGroup, "welroFen")
                    val activeCount = loaderGroup.activeCount()
                    // enumerate on a group also recurses into its subgroups, so a matching thread
                    // in a nested group counts too.
                    val threads = arrayOfNulls<Thread>(activeCount)
                    loaderGroup.enumerate(threads)
                    for (i in 0 until activeCount) {
                        val candidate = threads[i]!!
                        if ("GmsDynamite" == candidate.name) {
                            thread = candidate
                            break
                        }
                    }
                    // A DynamiteThread is created in the group only when no matching thread
                    // exists, and it is started with a null context class loader.
                    if (thread == null) {
                        val created = DynamiteThread(loaderGroup)
                        thread = created
                        created.contextClassLoader = null
                        created.start()
                    }
                } catch (e: SecurityException) {
                    // A SecurityException from enumeration or creation is logged, and the thread
                    // found so far, possibly null, is returned.
                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${e.message}")
                }
            }
            return thread
        }

        @JvmStatic
        @Synchronized
        fun getLoaderClassLoader(): ClassLoader? {
            if (classLoader == null) {
                classLoader = getThreadContextClassLoader()
            }
            return classLoader
        }
    }
}
