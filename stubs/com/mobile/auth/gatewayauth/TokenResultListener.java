// Stand-in for the carrier one-tap login SDK's TokenResultListener (com.mobile.auth.gatewayauth): the token answer, as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
