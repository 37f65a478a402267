/*
 * The coroutines default dispatcher (Dispatchers.Default), under the short name the callers use.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class dj0 {
    private dj0() {
    }

    public static final CoroutineDispatcher a = Dispatchers.getDefault();
}
