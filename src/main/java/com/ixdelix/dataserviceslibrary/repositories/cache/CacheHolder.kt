/*
 * Declares an empty generic class CacheHolder with a type parameter T and no members.
 */
package com.ixdelix.dataserviceslibrary.repositories.cache

class CacheHolder<T>
