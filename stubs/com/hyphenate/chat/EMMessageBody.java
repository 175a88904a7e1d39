// Stand-in for the chat SDK's EMMessageBody: the content of a message, one subclass a message type.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
