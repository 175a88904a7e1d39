package com.bartoszlipinski.viewpropertyobjectanimator;

/**
 * Base class of the update listeners
 */
abstract class BaseUpdateListener {
}
