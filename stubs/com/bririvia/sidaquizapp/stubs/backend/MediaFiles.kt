/*
 * Answers GET and HEAD by checking, under the state lock, that the joined path is one the
 * catalogue names, then choosing the body by file extension. A quiz image path qualifies only when
 * some question or answer uses its numeric id; every other path must equal a lesson icon, video
 * file, thumbnail, podcast path or one of each school's three logo names, with leading slashes
 * ignored. Images take a hue from the path's hash, so a path always gets the same colours. The MP4
 * builds its moov box twice, first only to learn its size for the chunk offset.
 */
package com.bririvia.sidaquizapp.stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse

/**
 * Stands in for the media host (AmbienteDiLavoro.getBaseUriForVideo): quiz images
 * (wwwcommon/vga.../<id>g.jpg as shared/ImageUtils builds them), lesson and book icons, school
 * logos (GetSkin), video lessons and their thumbnails, podcasts. It serves only the paths the
 * state's catalogue names, with small valid files made on request and no real content: a plain
 * coloured PNG/JPEG, a silent MP3, a one-second grey H.264 MP4. The MP3 maker also gives the audio
 * that GetAudio/GetAudioManual return in base64 (PlayerAudioManager plays it as audio/mp3).
 */
object MediaFiles {

    fun serve(s: List<String>, call: Call, backend: BackendStandIn): MockResponse {
        if (call.method != "GET" && call.method != "HEAD") return Http.text(405, "GET only")
        val path = s.joinToString("/")
        if (!backend.state.locked { knows(path) }) return Http.text(404, "no such media: $path")
        return when (path.substringAfterLast('.').lowercase()) {
            "png" -> Http.bytes(200, "image/png", image(path, if (path.startsWith("skin/")) 240 else 96, 96, "png"))
            "jpg", "jpeg" -> Http.bytes(200, "image/jpeg", image(path, 320, 240, "jpg"))
            "mp3" -> Http.bytes(200, "audio/mpeg", mp3(5_000))
            "mp4" -> Http.bytes(200, "video/mp4", mp4(frames = 10, fps = 10))
            else -> Http.text(404, "no such media: $path")
        }
    }

    private val quizImage = Regex("^wwwcommon/vga(\\.[A-Z]+)?/vga\\d*/(\\d+)g\\.jpg$")

    /** True for the paths the catalogue refers to. */
    private fun BackendState.knows(path: String): Boolean {
        quizImage.matchEntire(path)?.let { m ->
            val id = m.groupValues[2].toInt()
            return listati.any { l -> l.questions.any { q -> q.image == id || q.answers.any { it.image == id } } }
        }
        val named = listati.flatMap { l -> l.lessons.map { it.icon } } +
            videos.flatMap { listOf(it.movie, it.image) } + podcasts.map { it.path } +
            schools.flatMap { s -> listOf("", "g", "r").map { "skin/logo${s.idAuto}$it.png" } }
        return named.any { it.trimStart('/') == path }
    }

    /** A plain image: a colour taken from [name], a darker frame. */
    fun image(name: String, width: Int, height: Int, format: String): ByteArray {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true")
        val hue = (name.hashCode() and 0xffff) / 65535f
        val fill = Color.getHSBColor(hue, 0.35f, 0.95f)
        val frame = Color.getHSBColor(hue, 0.6f, 0.6f)
        val img = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until height) for (x in 0 until width) {
            val edge = x < 3 || y < 3 || x >= width - 3 || y >= height - 3
            img.setRGB(x, y, (if (edge) frame else fill).rgb)
        }
        return ByteArrayOutputStream().also { ImageIO.write(img, if (format == "png") "png" else "jpg", it) }.toByteArray()
    }

    /** Silent MP3 long enough to "read" [text] (60 ms a character, 0.5 to 8 s). */
    fun speech(text: String): ByteArray = mp3((text.length * 60L).coerceIn(500, 8_000))

    /**
     * Silent MPEG-1 Layer III, 32 kbit/s, 44.1 kHz, mono: frames of 104 bytes (1152 samples) whose
     * side information is all zero, which every decoder plays as silence.
     */
    fun mp3(millis: Long): ByteArray {
        val frames = (millis * 44_100 / 1152 / 1000).coerceAtLeast(1).toInt()
        val frame = ByteArray(104).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x10; it[3] = 0xC0.toByte() }
        return ByteArrayOutputStream().also { out -> repeat(frames) { out.write(frame) } }.toByteArray()
    }

    // ------------------------------------------------------------------ H.264 in MP4

    /** Bit writer for the H.264 headers (u(n), ue(v), se(v)). */
    private class Bits {
        private val out = ByteArrayOutputStream()
        private var cur = 0
        private var n = 0
        fun bit(b: Int) { cur = (cur shl 1) or (b and 1); if (++n == 8) { out.write(cur); cur = 0; n = 0 } }
        fun u(bits: Int, value: Int) { for (i in bits - 1 downTo 0) bit(value shr i) }
        fun ue(v: Int) { val x = v + 1; val len = 32 - Integer.numberOfLeadingZeros(x); repeat(len - 1) { bit(0) }; u(len, x) }
        fun se(v: Int) = ue(if (v <= 0) -2 * v else 2 * v - 1)
        fun align() { while (n != 0) bit(0) }
        fun trailing(): ByteArray { bit(1); align(); return out.toByteArray() }
    }

    /** A NAL unit (nal_ref_idc 3) with emulation-prevention bytes. */
    private fun nal(type: Int, rbsp: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write((3 shl 5) or type)
        var zeros = 0
        for (b in rbsp) {
            val v = b.toInt() and 0xff
            if (zeros >= 2 && v <= 3) { out.write(3); zeros = 0 }
            out.write(v)
            zeros = if (v == 0) zeros + 1 else 0
        }
        return out.toByteArray()
    }

    /** Baseline profile, level 1.0, one 16x16 macroblock, frame_num 4 bits, POC type 2. */
    private fun sps() = nal(7, Bits().apply {
        u(8, 66); u(8, 0xC0); u(8, 10); ue(0); ue(0); ue(2); ue(1); u(1, 0); ue(0); ue(0); u(1, 1); u(1, 1); u(1, 0); u(1, 0)
    }.trailing())

    private fun pps() = nal(8, Bits().apply {
        ue(0); ue(0); u(1, 0); u(1, 0); ue(0); ue(0); ue(0); u(1, 0); u(2, 0); se(0); se(0); se(0); u(1, 0); u(1, 0); u(1, 0)
    }.trailing())

    /** An IDR picture made of one I_PCM macroblock of mid grey (no zero bytes to escape). */
    private fun idr(idrPicId: Int) = nal(5, Bits().apply {
        ue(0); ue(7); ue(0); u(4, 0); ue(idrPicId); u(1, 0); u(1, 0); se(0)
        ue(25); align(); repeat(256 + 128) { u(8, 0x80) }
    }.trailing())

    private fun be32(vararg v: Int) = ByteArray(v.size * 4).also { b ->
        v.forEachIndexed { i, x -> for (k in 0..3) b[i * 4 + k] = (x shr (24 - 8 * k)).toByte() }
    }
    private fun be16(vararg v: Int) = ByteArray(v.size * 2).also { b ->
        v.forEachIndexed { i, x -> b[i * 2] = (x shr 8).toByte(); b[i * 2 + 1] = x.toByte() }
    }
    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val size = 8 + parts.sumOf { it.size }
        return be32(size) + type.toByteArray(Charsets.US_ASCII) + parts.fold(ByteArray(0)) { a, p -> a + p }
    }
    private fun fullBox(type: String, flags: Int, vararg parts: ByteArray) = box(type, be32(flags), *parts)
    private val matrix = be32(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)

    /** A playable MP4 (ISO BMFF, one avc1 track) of [frames] grey 16x16 frames at [fps]. */
    fun mp4(frames: Int, fps: Int): ByteArray {
        val sps = sps()
        val pps = pps()
        val samples = (0 until frames).map { i -> idr(i % 2).let { be32(it.size) + it } }
        val durationMs = frames * 1000 / fps
        val ftyp = box("ftyp", "isom".toByteArray(), be32(0x200), "isomiso2avc1mp41".toByteArray())
        fun moov(chunkOffset: Int): ByteArray {
            val avcC = box("avcC", byteArrayOf(1, 66, 0xC0.toByte(), 10, 0xFF.toByte(), 0xE1.toByte()),
                be16(sps.size), sps, byteArrayOf(1), be16(pps.size), pps)
            val avc1 = box("avc1", ByteArray(6), be16(1), ByteArray(16), be16(16, 16), be32(0x480000, 0x480000, 0),
                be16(1), ByteArray(32), be16(0x18, 0xFFFF), avcC)
            val stbl = box("stbl",
                fullBox("stsd", 0, be32(1), avc1),
                fullBox("stts", 0, be32(1, frames, 1)),
                fullBox("stsc", 0, be32(1, 1, frames, 1)),
                fullBox("stsz", 0, be32(0, frames), *samples.map { be32(it.size) }.toTypedArray()),
                fullBox("stco", 0, be32(1, chunkOffset)))
            val minf = box("minf", fullBox("vmhd", 1, be16(0, 0, 0, 0)),
                box("dinf", fullBox("dref", 0, be32(1), fullBox("url ", 1))), stbl)
            val mdia = box("mdia",
                fullBox("mdhd", 0, be32(0, 0, fps, frames), be16(0x55C4, 0)),
                fullBox("hdlr", 0, be32(0), "vide".toByteArray(), ByteArray(12), "VideoHandler".toByteArray() + 0.toByte()),
                minf)
            val tkhd = fullBox("tkhd", 3, be32(0, 0, 1, 0, durationMs, 0, 0), be16(0, 0, 0, 0), matrix, be32(16 shl 16, 16 shl 16))
            val mvhd = fullBox("mvhd", 0, be32(0, 0, 1000, durationMs, 0x10000), be16(0x100, 0), ByteArray(8), matrix,
                ByteArray(24), be32(2))
            return box("moov", mvhd, box("trak", tkhd, mdia))
        }
        val moovSize = moov(0).size
        val moov = moov(ftyp.size + moovSize + 8)
        val mdat = box("mdat", *samples.toTypedArray())
        return ftyp + moov + mdat
    }
}
