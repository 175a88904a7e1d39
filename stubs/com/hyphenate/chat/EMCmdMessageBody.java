// Stand-in for the chat SDK's EMCmdMessageBody: a command passed to the other client, never shown in a conversation.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;
    private final Map<String, String> params = new HashMap<>();

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
