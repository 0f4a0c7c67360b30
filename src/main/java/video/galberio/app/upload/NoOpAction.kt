package video.galberio.app.upload

/**
 * Shared callback that does nothing, used for the delete dialog's cancel button.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
