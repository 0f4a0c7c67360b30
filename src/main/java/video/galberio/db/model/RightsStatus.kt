package video.galberio.db.model

/**
 * State of a rights row, stored as its ordinal in MineRights.rightsStatus.
 */
enum class RightsStatus {
    UN_USED
}
