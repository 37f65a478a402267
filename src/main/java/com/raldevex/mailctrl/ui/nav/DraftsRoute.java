/*
 * Stateless singleton navigation destination with no fields; every instance equals every other and
 * hashes to one constant, and its serializer comes lazily from a shared holder.
 */
package com.raldevex.mailctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.DefaultLocalProvider;
import unnamed.InitMode;
import unnamed.LazyFactory;
import unnamed.LazyHolder;
import kotlinx.serialization.Serializable;

@Serializable
public final class DraftsRoute {

    public static final DraftsRoute INSTANCE = new DraftsRoute();

    // serializer is created on first use
    public static final LazyHolder serializerLazy = LazyFactory.create(
            InitMode.PUBLICATION,
            new DefaultLocalProvider((byte) 6)
    );

    /**
     * Returns the holder's cached value cast to KSerializer; the first call triggers its creation.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // With no state to compare, any DraftsRoute equals any other, and the constant hash keeps
        // hashing consistent with that.
        return other instanceof DraftsRoute;
    }

    @Override
    public final int hashCode() {
        return -484034298;
    }

    @Override
    public final String toString() {
        return "DraftsRoute";
    }
}
