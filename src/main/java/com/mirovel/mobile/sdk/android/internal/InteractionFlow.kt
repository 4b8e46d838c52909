/*
 * Holds one interaction flow record that Gson fills from JSON, using the snake_case keys in the
 * annotations.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class InteractionFlow(
        @b_2("id") val id: String? = null,
        @b_2("name") val name: String? = null,
        @b_2("interaction_type") val interactionType: String? = null,
        @b_2("flow_type") val flowType: String? = null
)
