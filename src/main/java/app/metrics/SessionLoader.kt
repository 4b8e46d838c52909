package app.metrics

/** Loads the stored metrics into [SessionInfoProvider.holder]. */
internal suspend fun SessionInfoProvider.loadSession() {
    // Replaces any earlier holder once settings.load() returns.
    holder = settings.load()
}
