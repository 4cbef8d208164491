/*
 * Enum singleton over the call server's queue map: reads a user's queue record and clears it for
 * the parties of a call.
 */
package com.yc.liaolive.videocall.manager;

import com.yc.liaolive.server.CallServer;

public enum CallSessionManager {
    INSTANCE;

    public static CallSessionManager getInstance() {
        return INSTANCE;
    }

    public String getQueueRecord(String userId) {
        return CallServer.QUEUES.get(userId);
    }

    public void cancelQueue(String userId, String anchorId, String receiverId, String record, Runnable callback) {
        // Each id is removed only while it still maps to the given record, so an id holding a
        // different record, or none, is left untouched.
        for (String id : new String[]{userId, anchorId, receiverId}) {
            CallServer.QUEUES.remove(id, record);
        }
    }
}
