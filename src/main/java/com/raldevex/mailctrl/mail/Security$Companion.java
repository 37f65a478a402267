/*
 * Hands out the Security serializer, created lazily through a shared delegate on first use.
 */
package com.raldevex.mailctrl.mail;

import kotlinx.serialization.KSerializer;

import unnamed.Security;

public final class Security$Companion {
    public final KSerializer serializer() {
        return (KSerializer) Security.serializerLazy$delegate.getValue();
    }
}
