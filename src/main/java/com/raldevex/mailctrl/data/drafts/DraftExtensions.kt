/*
 * save stores a draft under the name the container uses; it is the store's saveDraft, which
 * Kotlin calls as a suspend function (it ends in a Continuation).
 */
package com.raldevex.mailctrl.data.drafts

suspend fun DraftStore.save(draft: Draft) {
    saveDraft(draft)
}
