/*
 * A fixed-capacity, last-in-first-out pool of untyped objects, backed by an array whose first size
 * slots hold the pooled objects. acquire pops the top slot and returns null when the pool is
 * empty. release pushes an instance when there is room and returns false when the pool is full.
 * Mode 0 accepts any instance, while every other mode first rejects an instance that is already
 * pooled.
 */
package pool

/**
 * A pool for objects, can be used to re-use objects without creating new ones every time.
 * In any mode other than 0, releasing an instance that is already pooled fails.
 */
class ObjectPool constructor(maxPoolSize: Int, val mode: Int) {

    /**
     * Slots 0 until size hold pooled objects, and every slot from size upward is null.
     */
    val instances: Array<Any?>

    /**
     * The number of pooled objects, which is also the index of the next free slot.
     */
    var size = 0

    /**
     * Both branches require a positive capacity, so a size of 0 or less throws
     * IllegalArgumentException in any mode.
     */
    init {
        if (mode == 1) {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            instances = arrayOfNulls<Any>(maxPoolSize)
        } else {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            instances = arrayOfNulls<Any>(maxPoolSize)
        }
    }

    /**
     * Returns a pooled object, or null if the pool is empty.
     */
    fun acquire(): Any? {
        // Both branches behave the same. With size 3, the call returns instances[2] and leaves
        // size at 2.
        return when (mode) {
            0 -> {
                var instance: Any? = null
                if (size > 0) {
                    val lastPooledIndex = size - 1
                    instance = instances[lastPooledIndex]
                    // Clearing the slot keeps null in every slot at or above size, and the pool
                    // stops holding a reference to the handed-out object.
                    instances[lastPooledIndex] = null
                    size--
                }
                instance
            }
            else -> {
                var instance: Any? = null
                if (size > 0) {
                    val lastPooledIndex = size - 1
                    instance = instances[lastPooledIndex]
                    instances[lastPooledIndex] = null
                    size--
                }
                instance
            }
        }
    }

    /**
     * Releases instance to the pool.
     */
    fun release(instance: Any): Boolean {
        // A full pool returns false and does not keep the instance.
        return when (mode) {
            0 -> {
                var isAdded = false
                val poolSize = size
                if (poolSize < instances.size) {
                    instances[poolSize] = instance
                    size++
                    isAdded = true
                }
                isAdded
            }
            else -> {
                // This throws IllegalStateException before the capacity check, so a duplicate
                // fails even when the pool is full.
                check(!isInPool(instance)) { "Already in the pool!" }
                var isAdded = false
                val poolSize = size
                if (poolSize < instances.size) {
                    instances[poolSize] = instance
                    size++
                    isAdded = true
                }
                isAdded
            }
        }
    }

    /**
     * A linear scan of the pooled slots that compares with ===, so an equal but distinct object
     * does not count as pooled.
     */
    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until size) {
            if (instances[i] === instance) {
                return true
            }
        }
        return false
    }
}
