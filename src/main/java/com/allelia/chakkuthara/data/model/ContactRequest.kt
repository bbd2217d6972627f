/*
 * Holds sender, receiver, message text and key for a contact message.
 */
package com.allelia.chakkuthara.data.model

class ContactRequest(
    private val sender: String,
    private val receiver: String,
    private val message: String,
    private val key: String
)
