package unnamed

/**
 * A timestamp with an associated int value.
 */
class TimedValue(val timestamp: Long, var value: Int)
