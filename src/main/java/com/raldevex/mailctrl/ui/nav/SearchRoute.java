/*
 * Singleton navigation destination for the search screen: equal to any instance of its type, with a fixed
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
public final class SearchRoute {

    public static final SearchRoute INSTANCE = new SearchRoute();

    public static final LazyHolder serializerLazy = LazyFactory.create(
            InitMode.PUBLICATION,
            new SerializerProvider((byte) 5)
    );

    private SearchRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof SearchRoute;
    }

    @Override
    public final int hashCode() {
        return 1116491105;
    }

    @Override
    public final String toString() {
        return "SearchRoute";
    }
}
