/*
 * Exposes two shared, static, mutable string-to-string maps and no methods.
 */
package com.yc.liaolive.server;

import java.util.HashMap;
import java.util.Map;

/**
 * 通话服务端的内存替身
 */
public class CallServer {
    public static final Map<String, String> MESSAGES = new HashMap<>();
    public static final Map<String, String> QUEUES = new HashMap<>();
}
