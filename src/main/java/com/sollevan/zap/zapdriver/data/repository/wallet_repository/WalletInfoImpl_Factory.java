/*
 * Supplies WalletInfoImpl objects: get() fetches a WalletServiceApi from the stored provider and
 * passes it to newInstance, which builds a new WalletInfoImpl on every call.
 */
package com.sollevan.zap.zapdriver.data.repository.wallet_repository;

import com.sollevan.zap.zapdriver.data.remote.WalletServiceApi;
import javax.inject.Provider;

public final class WalletInfoImpl_Factory implements Provider {
    /**
     * Asked again on each get(), so every WalletInfoImpl receives whatever this provider returns
     * at that moment.
     */
    private final Provider walletServiceApiProvider;

    public WalletInfoImpl_Factory(Provider walletServiceApiProvider) {
        this.walletServiceApiProvider = walletServiceApiProvider;
    }

    public static WalletInfoImpl_Factory create(Provider walletServiceApiProvider) {
        return new WalletInfoImpl_Factory(walletServiceApiProvider);
    }

    public static WalletInfoImpl newInstance(WalletServiceApi walletServiceApi) {
        return new WalletInfoImpl(walletServiceApi);
    }

    @Override
    public WalletInfoImpl get() {
        // The raw Provider returns Object, so this cast throws ClassCastException if the wired
        // provider yields something other than a WalletServiceApi.
        return newInstance((WalletServiceApi) this.walletServiceApiProvider.get());
    }
}
