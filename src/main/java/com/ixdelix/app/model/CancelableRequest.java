/*
 * Contract for a request object that is started by a single send() call.
 */
package com.ixdelix.app.model;

public interface CancelableRequest {
    void send();
}
