package ffmpeg

object FFmpegCommand {
    /**
     * Re-encodes inputPath into outputPath (format from its extension), replacing any old output,
     * at fps frames a second and a video bit rate of bitRate Mbit/s, played speedRatio times as
     * fast (picture and sound).
     */
    fun buildCommand(inputPath: String, outputPath: String, fps: Int, bitRate: Double, speedRatio: Float): Array<String> =
        arrayOf("ffmpeg", "-y", "-i", inputPath, "-r", "$fps", "-b:v", "${bitRate}M",
            "-filter:v", "setpts=PTS/$speedRatio", "-filter:a", "atempo=$speedRatio", outputPath)
}
