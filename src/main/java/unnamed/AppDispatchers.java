/*
 * The shared default coroutine dispatcher (Dispatchers.Default), under the name the callers use.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppDispatchers {
    private AppDispatchers() {
    }

    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
}
