package video.faceswap.app.pay

import java.io.Serializable

/**
 * What the uploads recharge sheet offers: the subscription or upload packs.
 */
class ExchangeItem(val kind: Int) : Serializable {
    object Builder {
        fun Subscript() = ExchangeItem(SUBSCRIPT)
        fun UpLoads() = ExchangeItem(UPLOADS)
    }

    companion object {
        const val SUBSCRIPT = 1
        const val UPLOADS = 2
    }
}
