/*
 * Stateless singleton destination whose instances are all equal and share one hash constant; its
 * serializer is held in a lazily filled static holder.
 */
package com.raldevex.mailctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.DefaultLocalProvider;
import unnamed.InitMode;
import unnamed.LazyFactory;
import unnamed.LazyHolder;
import kotlinx.serialization.Serializable;

@Serializable
public final class FoldersRoute {

    public static final FoldersRoute INSTANCE = new FoldersRoute();

    // serializer is created on first use
    public static final LazyHolder serializerLazy = LazyFactory.create(
            InitMode.PUBLICATION,
            new DefaultLocalProvider((byte) 9)
    );

    /**
     * Casts the holder's value to KSerializer; the value is built on the first call and reused
     * after that.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is decided by type alone, because the class holds no state.
        return other instanceof FoldersRoute;
    }

    @Override
    public final int hashCode() {
        return 345098965;
    }

    @Override
    public final String toString() {
        return "FoldersRoute";
    }
}
