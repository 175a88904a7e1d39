/*
 * Throwable that emitOrError signals for missing data; its message defaults to "data not found".
 */
package com.ixdelix.dataserviceslibrary.repositories

class DataNotFoundException(msg: String = "data not found") : Throwable(msg)
