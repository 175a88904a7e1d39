// Tests only: the backend stand-in's stored records, for a test that changes one as the backend's own side (which no
// route of the app reaches) would.
package server;

import com.google.gson.JsonObject;

import java.util.List;

public final class Stored {
    private Stored() {
    }

    /** The records of [owner] of one kind, newest first: the stored objects themselves. */
    public static List<JsonObject> list(BackendServer server, int owner, String kind) {
        return server.store.list(owner, kind);
    }
}
