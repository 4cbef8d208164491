/*
 * Process-wide enum singleton holding the current user's id, which is null until setUserId is
 * called.
 */
package com.yc.liaolive.user.manager;

public enum UserManager {
    INSTANCE;

    private String userId;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
