/*
 * Singleton navigation destination for the "You" screen (accounts and app sections): equal to any instance of its type, with a fixed
 * hash (the simple name's), and its serializer made on first use through a SerializerProvider.
 */
package com.raldevex.mailctrl.ui.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import unnamed.InitMode;
import unnamed.LazyFactory;
import unnamed.LazyHolder;
import unnamed.SerializerProvider;

@Serializable
public final class YouRoute {

    public static final YouRoute INSTANCE = new YouRoute();

    public static final LazyHolder serializerLazy = LazyFactory.create(
            InitMode.PUBLICATION,
            new SerializerProvider((byte) 29)
    );

    private YouRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof YouRoute;
    }

    @Override
    public final int hashCode() {
        return -646247030;
    }

    @Override
    public final String toString() {
        return "YouRoute";
    }
}
