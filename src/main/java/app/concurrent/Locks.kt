/*
 * Inline helpers run a block while holding a lock and release the lock in a finally block. The
 * write helper first drops the caller's own read holds, because a ReentrantReadWriteLock cannot
 * upgrade from read to write and would block forever.
 */
package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T =
    readLock().withLock(action)

inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

inline fun <T> ReentrantReadWriteLock.withWriteLockReleasingReads(action: () -> T): T {
    val readLock = readLock()
    // Read holds are dropped only when this thread holds no write lock. For example, 2 read holds
    // give two unlocks before the block and two relocks after it.
    val ownHolds = if (writeHoldCount == 0) readHoldCount else 0
    repeat(ownHolds) {
        readLock.unlock()
    }
    val writeLock = writeLock()
    writeLock.lock()
    try {
        return action()
    } finally {
        // Read holds are taken back before the write lock is released, so the thread never sits
        // with no lock at all.
        repeat(ownHolds) {
            readLock.lock()
        }
        writeLock.unlock()
    }
}
