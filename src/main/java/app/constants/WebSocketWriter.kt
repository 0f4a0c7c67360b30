package app.constants

import java.io.Closeable
import java.io.IOException
import java.util.Random
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okhttp3.internal.ws.MessageDeflater
import okhttp3.internal.ws.WebSocketProtocol

/** Writes WebSocket frames to [sink]. */
class WebSocketWriter(
  val isClient: Boolean,
  val sink: BufferedSink,
  val random: Random,
  val perMessageDeflate: Boolean,
  val noContextTakeover: Boolean,
  val minimumDeflateSize: Long,
) : Closeable {
  /** The buffer of [sink]. */
  val sinkBuffer = sink.buffer

  var closed = false

  /** Holds the payload of a message frame while it is deflated and masked. */
  val messageBuffer = Buffer()

  /** Created on the first message that gets deflated. */
  var deflater: MessageDeflater? = null

  /** Mask key and cursor, only present on the client side. */
  val maskKey = if (isClient) ByteArray(4) else null // Key must be 4 bytes.
  val maskCursor = if (isClient) Buffer.UnsafeCursor() else null

  /**
   * Send a close frame with optional code and reason.
   *
   * @param code Status code or `0`.
   * @param reason Reason for shutting down or `null`.
   */
  @Throws(IOException::class)
  fun writeClose(code: Int, reason: ByteString?) {
    var payload = ByteString.EMPTY
    // With code 0 and no reason the payload is empty. Once a reason is given the two-byte code is
    // written even when it is 0.
    if (code != 0 || reason != null) {
      if (code != 0) {
        WebSocketProtocol.validateCloseCode(code)
      }
      val buffer = Buffer().apply {
        writeShort(code)
        if (reason != null) write(reason)
      }
      payload = buffer.readByteString()
    }

    try {
      // Opcode 8: close frame.
      writeControlFrame(8, payload)
    } finally {
      // Set in finally, so the writer counts as closed even if sending the close frame throws.
      // Later writes then fail with "closed".
      closed = true
    }
  }

  /**
   * Only the deflater is released here; sink is not closed.
   */
  override fun close() {
    deflater?.close()
  }

  @Throws(IOException::class)
  fun writeControlFrame(opcode: Int, payload: ByteString) {
    if (closed) throw IOException("closed")

    val length = payload.size
    // Control frames carry at most 125 bytes, so the length fits in the 7 bits of the second
    // header byte.
    require(length <= 125) {
      "Payload size must be less than or equal to 125"
    }

    // 0x80 sets FIN, so every frame written here is a complete, unfragmented message.
    var b0 = 0x80
    b0 = b0 or opcode
    sinkBuffer.writeByte(b0)

    var b1 = 0x00
    if (isClient) {
      b1 = b1 or 0x80
      sinkBuffer.writeByte(b1 or length)

      val key = maskKey!!
      // Each client frame gets a fresh random 4-byte key, written just before the masked payload.
      random.nextBytes(key)
      sinkBuffer.write(key)

      if (length > 0) {
        // Masking starts at payloadStart, so the header bytes and the key already in the buffer
        // stay unmasked.
        val payloadStart = sinkBuffer.size
        sinkBuffer.write(payload)
        val cursor = maskCursor!!
        sinkBuffer.readAndWriteUnsafe(cursor)
        cursor.seek(payloadStart)
        WebSocketProtocol.toggleMask(cursor, key)
        cursor.close()
      }
    } else {
      sinkBuffer.writeByte(b1 or length)
      sinkBuffer.write(payload)
    }

    sink.flush()
  }

  @Throws(IOException::class)
  fun writeMessageFrame(formatOpcode: Int, data: ByteString) {
    if (closed) throw IOException("closed")

    messageBuffer.write(data)

    var b0 = 0x80
    var deflatedBit = 0x00
    // Messages smaller than minimumDeflateSize go out uncompressed. 0x40 (RSV1) marks a deflated
    // message.
    if (perMessageDeflate && data.size >= minimumDeflateSize) {
      deflatedBit = 0x40
      b0 = b0 or deflatedBit
      (deflater ?: MessageDeflater(noContextTakeover).also { deflater = it })
        .deflate(messageBuffer)
    }

    b0 = b0 or formatOpcode
    // Read after deflating, so the header carries the compressed size.
    val dataLength = messageBuffer.size
    sinkBuffer.writeByte(b0)

    // Length is written in 7 bits, or marked 126/127 and followed by a short/long.
    var b1 = if (isClient) 0x80 else 0x00
    // For example, 100 bytes fit in one byte; 300 gives 126 plus a 2-byte length; 70000 gives 127
    // plus an 8-byte length.
    if (dataLength <= 125L) {
      sinkBuffer.writeByte((b1 or dataLength.toInt()))
    } else if (dataLength <= 65535L) {
      b1 = b1 or 0x7e
      sinkBuffer.writeByte(b1)
      sinkBuffer.writeShort(dataLength.toInt())
    } else {
      b1 = b1 or 0x7f
      sinkBuffer.writeByte(b1)
      sinkBuffer.writeLong(dataLength)
    }

    if (isClient) {
      val key = maskKey!!
      random.nextBytes(key)
      sinkBuffer.write(key)

      // The payload is masked in messageBuffer from offset 0 before it moves to the sink.
      if (dataLength > 0L) {
        val cursor = maskCursor!!
        messageBuffer.readAndWriteUnsafe(cursor)
        cursor.seek(0)
        WebSocketProtocol.toggleMask(cursor, key)
        cursor.close()
      }
    }

    sinkBuffer.write(messageBuffer, dataLength)

    sink.emit()
  }

  @Throws(IOException::class)
  fun writePing(payload: ByteString) {
    // Opcode 9: ping frame.
    writeControlFrame(9, payload)
  }

  @Throws(IOException::class)
  fun writePong(payload: ByteString) {
    // Opcode 10: pong frame.
    writeControlFrame(10, payload)
  }
}
