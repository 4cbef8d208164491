/*
 * Enum singleton that tracks whether a call page is open and stores reject messages in the call
 * server's message map.
 */
package com.yc.liaolive.videocall.manager;

import com.yc.liaolive.server.CallServer;

public enum VideoCallManager {
    INSTANCE;

    private boolean callActive;

    public static VideoCallManager getInstance() {
        return INSTANCE;
    }

    public boolean isCallActive() {
        return callActive;
    }

    public void setCallActive(boolean callActive) {
        this.callActive = callActive;
    }

    /**
     * Replaces any message still stored for that user.
     */
    public void rejectCall(String toUserId, String message) {
        CallServer.MESSAGES.put(toUserId, message);
    }
}
