// Stand-in for the chat SDK's HyphenateException: a failed call, with its EMError code.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(int errorCode, String description) {
        super(description + " (" + errorCode + ")");
    }
}
