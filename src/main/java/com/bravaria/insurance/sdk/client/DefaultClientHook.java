/*
 * A ClientHook whose three callbacks do nothing, for clients that need not observe send.
 */
package com.bravaria.insurance.sdk.client;

public class DefaultClientHook implements ClientHook {
    @Override
    public void onSuccess(Context context) {

    }

    @Override
    public void onPostFailure(Context context) {

    }

    @Override
    public void onResponseFailure(Context context) {

    }
}
