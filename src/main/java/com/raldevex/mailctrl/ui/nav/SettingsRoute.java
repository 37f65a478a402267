/*
 * Singleton navigation destination for the settings screen: equal to any instance of its type, with a fixed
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
public final class SettingsRoute {

    public static final SettingsRoute INSTANCE = new SettingsRoute();

    public static final LazyHolder serializerLazy = LazyFactory.create(
            InitMode.PUBLICATION,
            new SerializerProvider((byte) 15)
    );

    private SettingsRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof SettingsRoute;
    }

    @Override
    public final int hashCode() {
        return 182670278;
    }

    @Override
    public final String toString() {
        return "SettingsRoute";
    }
}
