package store

object ConfigStore {
    // Image audit switch from the server configuration (android_image_audit).
    var isAudit = false
}
