/*
 * Kotlin names of the local stores as the container code calls them: the outbox store and the
 * store of addresses mail was sent to (recipient suggestions).
 */
package com.raldevex.mailctrl.data.local

typealias OutboxStore = MessageFileStore

typealias RecipientStore = MailStores
