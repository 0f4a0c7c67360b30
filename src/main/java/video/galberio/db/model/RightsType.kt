package video.galberio.db.model

/**
 * Kind of a rights row, stored by name (toString) in MineRights.typeId.
 */
enum class RightsType {
    ADS
}
