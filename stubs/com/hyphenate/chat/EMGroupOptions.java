// Stand-in for the chat SDK's EMGroupOptions: the settings a new group is created with.
package com.hyphenate.chat;

public class EMGroupOptions {
    public int maxUsers = 200;
}
