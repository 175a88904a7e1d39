// Stand-in for the chat SDK's EMGroupReadAck: a member's read receipt for a group message (none is sent here).
package com.hyphenate.chat;

public class EMGroupReadAck {
}
