// Stand-in for the chat SDK's EMCallManager (absent from the served SDK): voice and video calls, which are not placed here.
package com.hyphenate.chat;

public class EMCallManager {
    private final EMCallOptions callOptions = new EMCallOptions();

    public EMCallOptions getCallOptions() {
        return callOptions;
    }

    public static class EMCallOptions {
        private boolean fixedVideoResolution;
        private boolean sendPushIfOffline;

        public void enableFixedVideoResolution(boolean enabled) {
            fixedVideoResolution = enabled;
        }

        public void setIsSendPushIfOffline(boolean value) {
            sendPushIfOffline = value;
        }
    }
}
