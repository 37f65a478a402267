/*
 * Singleton navigation destination for the PGP key list: equal to any instance of its type, with a fixed
 * hash (the simple name's), and its serializer made on first use through a DefaultValueFactory.
 */
package com.raldevex.mailctrl.ui.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import unnamed.InitMode;
import unnamed.LazyFactory;
import unnamed.LazyHolder;
import unnamed.DefaultValueFactory;

@Serializable
public final class PgpKeysRoute {

    public static final PgpKeysRoute INSTANCE = new PgpKeysRoute();

    public static final LazyHolder serializerLazy = LazyFactory.create(
            InitMode.PUBLICATION,
            new DefaultValueFactory((byte) 21)
    );

    private PgpKeysRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof PgpKeysRoute;
    }

    @Override
    public final int hashCode() {
        return 1699963772;
    }

    @Override
    public final String toString() {
        return "PgpKeysRoute";
    }
}
