package firebase.messaging

import snapshot.StateSnapshot

/**
 * Hands [stateResponse] together with [signature] and [stateUpdateStrategy] to [StateUpdater.update].
 */
suspend fun StateUpdater.processState(
    signature: List<*>,
    stateUpdateStrategy: Boolean,
    stateResponse: StateSnapshot
) = update(stateResponse, signature, stateUpdateStrategy)
