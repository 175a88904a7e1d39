// Stand-in for the chat SDK's EMMucSharedFile: a file shared in a group (none is shared here).
package com.hyphenate.chat;

public class EMMucSharedFile {
}
