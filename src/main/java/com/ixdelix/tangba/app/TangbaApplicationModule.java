/*
 * Dagger module with no provider methods; its constructor takes a Context but stores nothing.
 */
package com.ixdelix.tangba.app;

import android.content.Context;

import dagger.Module;

@Module
public class TangbaApplicationModule {

    public TangbaApplicationModule(Context context) {
    }

}
