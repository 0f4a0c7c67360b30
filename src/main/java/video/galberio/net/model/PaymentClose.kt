package video.galberio.net.model

/**
 * EventBus event: the payment screen was closed.
 */
class PaymentClose
