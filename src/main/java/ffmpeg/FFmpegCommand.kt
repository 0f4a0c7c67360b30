package ffmpeg

object FFmpegCommand {
    /**
     * Re-encodes inputPath into outputPath (format from its extension), replacing any old output.
     */
    fun buildCommand(inputPath: String, outputPath: String): Array<String> =
        arrayOf("ffmpeg", "-y", "-i", inputPath, outputPath)
}
