/*
 * Holds a single Handler on the main looper, created when the class loads and shared by every
 * caller; the private constructor keeps the class a static holder.
 */
package com.lorradex.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler through which the dispatchers reach the main thread.
 */
public final class MainThread {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }
}
