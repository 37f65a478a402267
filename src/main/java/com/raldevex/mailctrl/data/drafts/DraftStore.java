/*
 * Keeps unsent drafts as string values in SharedPreferences and mirrors them into the drafts state
 * flow. Writing uses encodeDraft: JSON from the codec, optionally sealed with the vault, then
 * encrypted by SecureMailUtils. loadDraft reverses these steps and decides whether to unseal from
 * a "vault1:" prefix rather than from the vault's current setting. Saving and removal run as
 * coroutine jobs on the IO dispatcher, while refreshDrafts rebuilds the whole list synchronously
 * from every stored entry.
 */
package com.raldevex.mailctrl.data.drafts;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;

import unnamed.AppDispatchers;
import unnamed.BackgroundJob;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.Json;
import unnamed.CollectionUtils;
import unnamed.Comparator2;
import unnamed.CoroutineState;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.DispatcherKind;
import kotlin.Result;
import unnamed.ListUtils;
import unnamed.MutableStateFlowImpl;
import unnamed.RemoveDraftCoroutine;
import unnamed.Results;
import unnamed.SecureMailUtils;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.Strings;
import unnamed.UnitResult;
import unnamed.AppLockVault;

/**
 * Local store for unsent drafts, kept in SharedPreferences. When the vault is enabled
 * the serialized drafts are sealed with it before they are stored.
 */
public final class DraftStore {

    public AppLockVault vault;
    public SharedPreferences prefs;
    public Json codec;
    public MutableStateFlowImpl draftsFlow;
    public StateFlow drafts;

    public Object saveDraft(Draft draft, Continuation h) {
        CoroutineDispatcher dispatcher = AppDispatchers.DEFAULT;
        Object result = ListUtils.withContext(DispatcherKind.IO, new BackgroundJob(draft, this, null, (byte) 7), h);
        // The job's own result is dropped; callers get the suspended marker or Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }

    public void refreshDrafts() {
        MutableStateFlowImpl flow = this.draftsFlow;
        Iterable<?> values = (Iterable) this.prefs.getAll().values();
        Collection collection = new ArrayList<>();
        Iterator<?> iterator = values.iterator();
        while (iterator.hasNext()) {
            Object value = iterator.next();
            // Non-string preference values are skipped, and entries that fail to load are left out
            // instead of failing the whole refresh.
            String stored = value instanceof String ? (String) value : null;
            Draft draft = stored != null ? loadDraft(stored) : null;
            if (draft != null) {
                collection.add(draft);
            }
        }
        // Each call reloads every stored draft, and the sorted list replaces the flow's value as a
        // whole.
        List list = CollectionUtils.sortedWith(collection, new Comparator2((byte) 10));
        flow.getClass();
        flow.updateState(null, list);
    }

    /** Sealed when the vault is enabled; null when its key is missing or sealing fails. */
    public String encodeDraft(Draft draft) {
        String encode = this.codec.encodeToString((KSerializer) Draft.Companion.serializer(), draft);
        AppLockVault vault = this.vault;
        if (vault.isEnabled()) {
            // With the vault on but no key, null is returned instead of storing unsealed text.
            if (vault.key == null) return null;
            encode = vault.seal(encode);
            if (encode == null) return null;
        }
        return SecureMailUtils.INSTANCE.encrypt(encode);
    }

    /** Null when the stored entry can't be read, unsealed or parsed. */
    public Draft loadDraft(String str) {
        String it;

        String rawBytes = SecureMailUtils.INSTANCE.decrypt(str);
        if (rawBytes == null) return null;
        AppLockVault.Companion.getClass();
        // The prefix, not isEnabled, decides unsealing, so drafts saved before the vault was
        // enabled still load; the match is case-sensitive.
        if (Strings.startsWith(rawBytes, "vault1:", false)) {
            it = this.vault.unseal(rawBytes);
            if (it == null) return null;
        } else {
            it = rawBytes;
        }
        Object deserializedObject;
        try {
            deserializedObject = (Draft) this.codec.decodeFromString((KSerializer) Draft.Companion.serializer(), it);
        } catch (Throwable e) {
            deserializedObject = Results.failure(e);
        }
        // Parse errors become null, so refreshDrafts leaves the entry out.
        return (Draft) (deserializedObject instanceof Result.Failure ? null : deserializedObject);
    }

    public Object removeDraft(String str, Continuation wh) {
        CoroutineDispatcher dispatcher = AppDispatchers.DEFAULT;
        Object result = ListUtils.withContext(DispatcherKind.IO, new RemoveDraftCoroutine(this, str, null, (byte) 0), wh);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }

    /**
     * Stores the draft under its id and refreshes the list; called on the IO dispatcher. A draft
     * that cannot be sealed (app lock on but locked) is not stored.
     */
    public void storeDraft(Draft draft) {
        String encoded = encodeDraft(draft);
        if (encoded == null) {
            throw new IllegalStateException("The draft cannot be stored while the app is locked");
        }
        this.prefs.edit().putString(draft.id, encoded).commit();
        refreshDrafts();
    }

    /** Removes the draft with the given id and refreshes the list; called on the IO dispatcher. */
    public void deleteDraft(String id) {
        this.prefs.edit().remove(id).commit();
        refreshDrafts();
    }

    /** Reads the stored drafts into the list, for example after the app lock changed. */
    public void initialize() {
        refreshDrafts();
    }

    /** Removes every stored draft. */
    public void clear() {
        this.prefs.edit().clear().commit();
        refreshDrafts();
    }

    /** clear under the name the account reset uses. */
    public void deleteAll() {
        clear();
    }
}
