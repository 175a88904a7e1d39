// Stand-in for the chat SDK's EMConnectionListener: told when the client connects or loses its connection.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
