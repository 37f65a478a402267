/*
 * Stateless singleton destination that compares equal to any instance of its type and uses a fixed
 * hash; a static holder creates its serializer lazily, here through a DefaultValueFactory.
 */
package com.raldevex.mailctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.DefaultValueFactory;
import unnamed.InitMode;
import unnamed.LazyFactory;
import unnamed.LazyHolder;
import kotlinx.serialization.Serializable;

@Serializable
public final class NotificationsRoute {

    public static final NotificationsRoute INSTANCE = new NotificationsRoute();

    // serializer is created on first use
    public static final LazyHolder serializerLazy = LazyFactory.create(
            InitMode.PUBLICATION,
            new DefaultValueFactory((byte) 15)
    );

    /**
     * Returns the holder's value cast to KSerializer, creating it only on the first call.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by type alone, which stays consistent with the constant hash.
        return other instanceof NotificationsRoute;
    }

    @Override
    public final int hashCode() {
        return 1912120530;
    }

    @Override
    public final String toString() {
        return "NotificationsRoute";
    }
}
