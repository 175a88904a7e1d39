/*
 * A network exception that keeps a string message code; its numeric code stays 0.
 */
package com.ixdelix.dataserviceslibrary.api

class IxdelixPayNetException constructor(
    var message_code: String,
    message: String
) :
    IxdelixNetException(message = message)
