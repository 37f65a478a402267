/*
 * Fieldless singleton destination: equality depends only on the type, the hash is a fixed
 * constant, and the serializer is fetched from a lazily filled holder.
 */
package com.raldevex.mailctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.DefaultLocalProvider;
import unnamed.InitMode;
import unnamed.LazyFactory;
import unnamed.LazyHolder;
import kotlinx.serialization.Serializable;

@Serializable
public final class InboxRoute {

    public static final InboxRoute INSTANCE = new InboxRoute();

    // serializer is created on first use
    public static final LazyHolder serializerLazy = LazyFactory.create(
            InitMode.PUBLICATION,
            new DefaultLocalProvider((byte) 14)
    );

    /**
     * Reads the holder's value and casts it to KSerializer; only the first read triggers
     * construction.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any InboxRoute matches any other, which agrees with the constant hashCode below.
        return other instanceof InboxRoute;
    }

    @Override
    public final int hashCode() {
        return -1271526668;
    }

    @Override
    public final String toString() {
        return "InboxRoute";
    }
}
