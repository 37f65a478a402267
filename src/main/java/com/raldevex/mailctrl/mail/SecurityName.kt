/*
 * The connection security enum (unnamed.Security) under the mail package, where Kotlin code
 * imports it from.
 */
package com.raldevex.mailctrl.mail

typealias Security = unnamed.Security
