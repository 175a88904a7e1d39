/*
 * Declares an empty final class that cannot be subclassed and holds nothing.
 */
package com.ixdelix.dataserviceslibrary.repositories.user;

public final class UserIdentityMap {
}
