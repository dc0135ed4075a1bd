/*
 * Keeps one Context per thread; each thread reads back only the Context it set itself, or null if
 * it set none.
 */
package com.bravaria.insurance.sdk.client;

/**
 * 当前线程的请求上下文
 */
public class ContextHolder {
    private static final ThreadLocal<Context> CONTEXT = new ThreadLocal<>();

    public static Context getContext() {
        return CONTEXT.get();
    }

    public static void setContext(Context context) {
        CONTEXT.set(context);
    }
}
