/*
 * Result callback for a request: onSuccess receives the JSON text and onFailure receives the
 * request id.
 */
package com.ixdelix.app.callback;

public interface StringCallback {

    void onSuccess(String json);

    void onFailure(String requestId);
}
