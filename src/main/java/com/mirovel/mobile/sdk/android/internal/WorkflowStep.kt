/*
 * Models one authentication step: a name, credential type, id and enabled flag, serialized by Gson
 * under the annotated field names. The companion builds biometric, PIN and custom steps.
 * fromMethod converts a BiometricCredential only when its type is one of those three and a
 * dispatched check on its id returns false. Equality depends on type and id alone.
 */
package com.mirovel.mobile.sdk.android.internal

import auth.BiometricCredential
import auth.Completable as CredentialType
import com.google.gson.annotations.SerializedName as Header2

/**
 * Holds the name, type, id and enabled flag of an authentication method.
 */
class WorkflowStep(
    @field:Header2(value = "name")
    private val name: String,
    @field:Header2(value = "type")
    private val type: CredentialType,
    @field:Header2(value = "id")
    private val methodId: String, @field:Header2(value = "isEnabled")
    private val isEnabled: Boolean
) {


    fun getMethodId(): String {
        return methodId
    }

    fun isEnabled(): Boolean {
        return isEnabled
    }



    fun getName(): String {
        return name
    }

    fun getType(): CredentialType {
        return type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact runtime class rather than an is-check, so null or any other class
        // gives false.
        if (other == null || WorkflowStep::class.java != other.javaClass) {
            return false
        }
        val that = other as WorkflowStep
        // Name and isEnabled are ignored, so two steps with the same type and id compare equal.
        return that.type == type && that.methodId == methodId
    }

    override fun hashCode(): Int {
        // Computes (name.hashCode() * 31 + type.hashCode()) * 31 + methodId.hashCode() in Int
        // arithmetic, which wraps silently on overflow.
        var result = name.hashCode() * 31
        result = (type.hashCode() + result) * 31
        return methodId.hashCode() + result
    }

    override fun toString(): String {

        return "" + name + "" + type + "" + methodId + "" + isEnabled + ""
    }

    companion object Factory {
        @JvmField var defaultName: String = ""
        @JvmField var customName: String = ""
        @JvmField var biometricName: String = ""
        @JvmField val pinName: String = ""


        @JvmStatic
        fun createBiometric(): WorkflowStep {

            return WorkflowStep(
                    "",
                    CredentialType.BIOMETRIC,
                    "",
                true
            )
        }

        @JvmStatic
        fun createPin(): WorkflowStep {
            // The name comes from pinName, which is a val and so cannot be reassigned.
            return WorkflowStep(
                    pinName,
                    CredentialType.PIN, "",
                true
            )
        }

        @JvmStatic
        fun createCustom(name: String, methodId: String, isEnabled: Boolean): WorkflowStep {
            // Caller values pass through unchanged, including the enabled flag.
            return WorkflowStep(name, CredentialType.CUSTOM, methodId, isEnabled)
        }

        fun fromMethod(method: BiometricCredential?): WorkflowStep? {
            // A null credential yields null.
            method ?: return null
            val type = method.type
            // Any other credential type yields null.
            if (type != CredentialType.PIN
                && type != CredentialType.BIOMETRIC
                && type != CredentialType.CUSTOM
            ) {
                return null
            }
            // Protected check on the method id; a step is only created when it does not hold.
            val seed = DispatchSeed.value()
            val route = DispatchRoute.value()
            val salt = DispatchSalt.value()
            // Only method.id is passed for checking; a non-Boolean result makes the cast throw
            // ClassCastException.
            val rejected = StringChecks.dispatch(
                -586248405, 586248405, seed, route, DispatchTag.value(), salt,
                arrayOf<Any?>(method.id)
            ) as Boolean
            // The created step is always enabled.
            return if (!rejected) {
                WorkflowStep(method.name, method.type, method.id, true)
            } else null
        }
    }
}
