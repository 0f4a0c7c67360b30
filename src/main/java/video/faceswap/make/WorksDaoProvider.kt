/*
 * Supplies WorksCenter.repository as a WorkDao whenever invoked as a function.
 */
package video.faceswap.make

import work.WorkDao

object WorksDaoProvider : () -> WorkDao {
    override fun invoke(): WorkDao {
        return WorksCenter.repository
    }
}
