/*
 * Keeps the list of mail accounts in SharedPreferences as JSON under "accounts_v1" and mirrors the
 * current list in accountsFlow. Every read goes through ensureLoaded, which decodes the stored
 * list once under lock and falls back to an empty list when nothing is stored or decoding fails.
 * saveAccounts writes the list back synchronously and then publishes it to the flow. reset,
 * setSecret and updateAccount pack their arguments into a task object and run it on the IO
 * dispatcher through runInBackground, returning the suspension marker or Unit.
 */
package com.raldevex.mailctrl.data.accounts;

import android.content.SharedPreferences;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import unnamed.SwitchedSuspendLambda;
import unnamed.SecureMailUtils;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.MutableStateFlowImpl;
import unnamed.Dispatchers;
import kotlin.Unit;
import unnamed.Factory;
import kotlinx.serialization.json.Json;
import kotlin.coroutines.Continuation;
import unnamed.h50;
import unnamed.StatefulTask;
import unnamed.DispatcherKind;
import unnamed.StringChecks;
import unnamed.q01;
import unnamed.EmptyItems;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.AppLockVault;
import kotlin.Result;
import unnamed.wh3;
import unnamed.StoreTask;
import unnamed.Coroutines;
import unnamed.SerializerUtils;
import kotlinx.coroutines.sync.Mutex;
import unnamed.AccountStoreCompanion;
import unnamed.ResultKt2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountStore {
    private static final AccountStoreCompanion Companion = new AccountStoreCompanion();
    public AppLockVault vault;
    public SharedPreferences prefs;
    public Json json;
    public Mutex guard;
    public MutableStateFlowImpl accountsFlow;
    public StateFlow accountsState;
    /**
     * Monitor for ensureLoaded; together with the volatile loaded flag it makes the stored list
     * decode at most once.
     */
    public Object lock;
    public volatile boolean loaded;
    public volatile Factory currentTask;
    /**
     * The app-lock vault again, under the name the secret writer reads: secrets are sealed with it
     * before they are stored when encryptionSetting allows.
     */
    public AppLockVault cipher;
    /**
     * Whether new secrets are sealed with the vault: the container's answer through currentTask
     * (vault unlocked and no background mail check that must read them).
     */
    public final Supplier<Boolean> encryptionSetting = () -> {
        Factory task = currentTask;
        return task != null && Boolean.TRUE.equals(task.invoke());
    };

    public static boolean hasNoSecret(Account account) {
        return account.secretRef.length() == 0;
    }

    /**
     * Returns true as soon as one account with a non-empty secretRef has a stored value starting
     * with "vault1:". Accounts without a reference or without a stored value are skipped, and an
     * empty account list gives false.
     */
    public final boolean hasVaultSecrets() {
        List list = getAccounts();
        if (list == null || !list.isEmpty()) {
            for (Account account : (List<Account>) list) {
                if (account.secretRef.length() > 0) {
                    String stored = SecureMailUtils.secretStore.lookup(account.secretRef);
                    if (stored != null) {
                        AppLockVault.Companion.getClass();
                        if (StringChecks.startsWith(stored, "vault1:", false)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the background task suspends, so the caller resumes later;
     * otherwise the task finished without suspending and Unit is returned.
     */
    public final Object reset(Continuation continuation) {
        StoreTask task = new StoreTask((byte) 0);
        task.owner = this;
        // Publishes the task's fields before the task is handed to another dispatcher thread.
        VarHandle.storeStoreFence();
        Object result = runInBackground(task, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object runInBackground(Factory task, Continuation continuation) {
        // loads the dispatcher holder before switching context
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        return Coroutines.withContext(DispatcherKind.IO, new SwitchedSuspendLambda(this, task, null), continuation);
    }

    public final List getAccounts() {
        ensureLoaded();
        return (List) accountsFlow.getValue();
    }

    /**
     * Double-checked loading: the volatile read lets later calls skip the lock, and the second
     * check inside the lock stops two threads from both decoding.
     */
    public final void ensureLoaded() {
        if (loaded) {
            return;
        }
        synchronized (lock) {
            if (!loaded) {
                MutableStateFlowImpl flow = this.accountsFlow;
                String stored = prefs.getString("accounts_v1", null);
                List list;
                if (stored != null) {
                    Object result;
                    try {
                        // Any exception while decoding becomes a failure value, which maps to null
                        // below, so corrupt JSON yields an empty list rather than an error.
                        result = (List) this.json.decodeFromString(SerializerUtils.listSerializer(Account.Companion.serializer()), stored);
                    } catch (Throwable error) {
                        result = ResultKt2.createFailure(error);
                    }
                    list = (List) (result instanceof Result.Failure ? null : result);
                } else {
                    list = null;
                }
                List accounts = list == null ? EmptyItems.INSTANCE : list;
                flow.updateState(null, accounts);
                // Set only after the flow holds the list, so a thread that sees loaded as true
                // reads the loaded list.
                loaded = true;
            }
        }
    }

    /**
     * Linear scan that returns the first account whose id equals the argument, or null when none
     * matches.
     */
    public final Account findAccount(String id) {
        Iterator iterator = getAccounts().iterator();
        while (true) {
            Object found;
            if (iterator.hasNext()) {
                found = iterator.next();
                if (!Coroutines.areEqual(((Account) found).id, id)) {
                    continue;
                }
            } else {
                found = null;
            }
            return (Account) found;
        }
    }

    public final Object setSecret(Account account, String secret, Continuation continuation) {
        StatefulTask task = new StatefulTask((byte) 1);
        task.second = secret;
        task.first = account;
        task.third = this;
        VarHandle.storeStoreFence();
        Object result = runInBackground(task, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void saveAccounts(ArrayList list) {
        ensureLoaded();
        // Loading first sets loaded, so the lazy load can never run later and replace the list
        // published here; commit() writes before the flow is updated.
        prefs.edit().putString("accounts_v1", this.json.encodeToString(SerializerUtils.listSerializer(Account.Companion.serializer()), list)).commit();
        MutableStateFlowImpl flow = this.accountsFlow;
        flow.updateState(null, list);
    }

    public final Object updateAccount(String id, q01 transform, Continuation continuation) {
        // The task carries this store, the id and the q01 transform; its result is handled as in
        // reset.
        StatefulTask task = new StatefulTask((byte) 2);
        task.second = this;
        task.third = id;
        task.first = transform;
        VarHandle.storeStoreFence();
        Object result = runInBackground(task, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /** hasVaultSecrets under the name the container uses. */
    public final boolean hasVaultedAccount() {
        return hasVaultSecrets();
    }

    /**
     * True when the account's password cannot be read now: it is sealed with the vault and the
     * vault is locked.
     */
    public final boolean isUnavailable(Account account) {
        if (account.secretRef.length() == 0) {
            return false;
        }
        String stored = SecureMailUtils.secretStore.lookup(account.secretRef);
        return stored != null && StringChecks.startsWith(stored, "vault1:", false) && !vault.isUnlocked();
    }

    /** Reads the stored list again, dropping what was loaded before. */
    public final void reload() {
        synchronized (lock) {
            loaded = false;
        }
        ensureLoaded();
    }
}
