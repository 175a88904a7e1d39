// Stand-in for the chat SDK's EMOptions: the settings the client starts with.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

/**
 * Settings are only stored here; the SDK's client applies them when initialised.
 */
public class EMOptions {
    private EMPushConfig pushConfig;
    private boolean acceptInvitationAlways = true;
    private boolean autoAcceptGroupInvitation = true;
    private boolean requireAck = true;
    private boolean requireDeliveryAck;

    public void setPushConfig(EMPushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoAcceptGroupInvitation(boolean value) {
        autoAcceptGroupInvitation = value;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }
}
