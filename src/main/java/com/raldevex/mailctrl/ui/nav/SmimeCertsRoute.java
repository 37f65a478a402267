/*
 * Singleton navigation destination for the S/MIME certificate list: equal to any instance of its type, with a fixed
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
public final class SmimeCertsRoute {

    public static final SmimeCertsRoute INSTANCE = new SmimeCertsRoute();

    public static final LazyHolder serializerLazy = LazyFactory.create(
            InitMode.PUBLICATION,
            new SerializerProvider((byte) 18)
    );

    private SmimeCertsRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof SmimeCertsRoute;
    }

    @Override
    public final int hashCode() {
        return -1745603807;
    }

    @Override
    public final String toString() {
        return "SmimeCertsRoute";
    }
}
