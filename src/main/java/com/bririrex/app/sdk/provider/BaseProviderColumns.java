/*
 * Base for provider column classes, carrying BaseColumns' standard column names plus a Context
 * kept for subclasses.
 */
package com.bririrex.app.sdk.provider;

import android.content.Context;
import android.provider.BaseColumns;

/**
 * Content provider common use columns wrapper.
 */
public class BaseProviderColumns implements BaseColumns {
    protected Context context;

    public BaseProviderColumns(Context context) {
        this.context = context;
    }
}
