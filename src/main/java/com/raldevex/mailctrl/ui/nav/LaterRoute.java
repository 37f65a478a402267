/*
 * Singleton destination with no state; all instances compare equal, hash to one constant, and
 * share a serializer created lazily through a static holder.
 */
package com.raldevex.mailctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.DefaultLocalProvider;
import unnamed.InitMode;
import unnamed.LazyFactory;
import unnamed.LazyHolder;
import kotlinx.serialization.Serializable;

@Serializable
public final class LaterRoute {

    public static final LaterRoute INSTANCE = new LaterRoute();

    // serializer is created on first use
    public static final LazyHolder serializerLazy = LazyFactory.create(
            InitMode.PUBLICATION,
            new DefaultLocalProvider((byte) 26)
    );

    /**
     * Returns the lazily created value cast to KSerializer; later calls reuse the same value.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality because there are no fields to compare.
        return other instanceof LaterRoute;
    }

    @Override
    public final int hashCode() {
        return 1009942190;
    }

    @Override
    public final String toString() {
        return "LaterRoute";
    }
}
