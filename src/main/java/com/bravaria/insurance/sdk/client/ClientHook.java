/*
 * Callbacks that send invokes with its Context on success, post failure, or response failure.
 */
package com.bravaria.insurance.sdk.client;

public interface ClientHook {
    void onSuccess(Context context);

    void onPostFailure(Context context);

    void onResponseFailure(Context context);
}
