/*
 * Binder holding a StoreControlService only weakly, so the binder alone does not keep the service
 * from being collected, plus an optional message string.
 */
package video.galberio.upload.service

import android.os.Binder
import java.lang.ref.WeakReference
import video.faceswap.upload.service.StoreControlService

/**自定义一个Binder类
 */

class ServiceBinder(): Binder() {
    var serviceRef: WeakReference<StoreControlService>? = null
    var message: String ?= null

    constructor(service: StoreControlService) : this() {
        serviceRef = WeakReference(service)
    }
}
