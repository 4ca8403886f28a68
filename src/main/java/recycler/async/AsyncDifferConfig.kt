/*
 * Bundles the diff callback with the executors used to compute list differences, where the main
 * thread executor may be null. The nested Builder collects optional executors and build supplies a
 * background executor when none was set. That default is one two-thread pool created lazily under
 * a lock and shared by every builder, so repeated builds reuse the same threads.
 */
package recycler.async

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T>(
    @field:RestrictTo(
        RestrictTo.Scope.LIBRARY
    ) val mainThreadExecutor: Executor?, val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {


    class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
        private var mMainThreadExecutor: Executor? = null
        private var mBackgroundThreadExecutor: Executor? = null

        fun setBackgroundThreadExecutor(executor: Executor?): Builder<T> {
            mBackgroundThreadExecutor = executor
            return this
        }

        fun setMainThreadExecutor(executor: Executor?): Builder<T> {
            mMainThreadExecutor = executor
            return this
        }

        fun build(): AsyncDifferConfig<T> {
            // Passing null to setBackgroundThreadExecutor also leads here.
            if (mBackgroundThreadExecutor == null) {
                synchronized(LOCK) {
                    if (sDefaultExecutor == null) {
                        // Created at most once; later builds see it non-null inside the lock.
                        sDefaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                mBackgroundThreadExecutor = sDefaultExecutor
            }
            // The !! holds because the branch above assigns the shared pool whenever none was set.
            return AsyncDifferConfig(
                mMainThreadExecutor, mBackgroundThreadExecutor!!,
                mDiffCallback
            )
        }

        companion object {
            /**
             * Shared by all Builder instances.
             */
            private val LOCK = Any()
            private var sDefaultExecutor: Executor? = null
        }
    }

}
