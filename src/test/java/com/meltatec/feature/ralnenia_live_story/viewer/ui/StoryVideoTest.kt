package com.meltatec.feature.ralnenia_live_story.viewer.ui

import android.os.SystemClock
import androidx.media3.common.Player
import app.playback.PlayerManager
import backend.StoryRoutes
import backend.long
import backend.str
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.texts
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Video playback (Media3) in the live story viewer: a story whose background is a video that its member uploaded plays
 * it in the app's shared player, and the story lasts as long as its video (not an image's five seconds) before the
 * viewer moves on; a video that can't be loaded shows the expiry notice. (Each test takes its own member: the stand-in
 * keeps a class's stories.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryVideoTest : StoryViewerTestBase() {

    @Test
    fun aVideoStoryPlaysItsVideoForItsLengthThenTheNextStoryFollows() {
        val member = store.members.last()
        val first = viewers.story(member.long("sno"))
        val video = viewers.story(member.long("sno"))
        val next = viewers.story(member.long("sno"))
        // The member's upload: a two-second MP4, kept by the stand-in like the app's story uploads.
        store.uploads["$video-story.mp4"] = "video/mp4" to mp4(durationMs = 2000)
        val url = System.getProperty("backend.url")!!.trimEnd('/') + "/static/uploads/$video-story.mp4"
        StoryRoutes.stories(store).first { it.long("sno") == video }
            .getAsJsonObject("background_media").apply { addProperty("type", "VIDEO"); addProperty("url", url) }

        val screen = viewers.open(member.long("sno"))
        val page = settle { screen.viewModelOf().pagesFlow.value.firstOrNull() } ?: throw AssertionError("no story page")
        // The image story first, for its five seconds; then the video story plays its video in the shared player. (The
        // player's visibility check takes the window's size when the video is first composed: as a first story, here it
        // would be composed before the test's first frame has laid the window out, as a device's load is never this quick.)
        settle { draw(screen.window.decorView); page.stateFlow.value.currentStorySno == first }
        settle(rounds = 150) { draw(screen.window.decorView); page.stateFlow.value.currentStorySno == video }
        assertEquals(video, page.stateFlow.value.currentStorySno)
        val playing = settle { draw(screen.window.decorView); PlayerManager.player.let { it.playbackState == Player.STATE_READY && it.isPlaying } }
        assertTrue("the player state is ${PlayerManager.player.playbackState}, error ${PlayerManager.player.playerError}", playing == true)
        val start = SystemClock.uptimeMillis()
        assertEquals(url, PlayerManager.player.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(2000L, PlayerManager.player.duration)

        // The story's time is its video's: the next story comes after about two seconds of the test's clock.
        settle { draw(screen.window.decorView); page.stateFlow.value.currentStorySno == next }
        assertEquals(next, page.stateFlow.value.currentStorySno)
        val shown = SystemClock.uptimeMillis() - start
        assertTrue("the video story was shown for $shown ms", shown in 1000..4000)
    }

    @Test
    fun aVideoThatCantBeLoadedShowsTheExpiryNoticeAndTheStoryStillMovesOn() {
        val member = store.members[store.members.size - 2]
        val first = viewers.story(member.long("sno"))
        val video = viewers.story(member.long("sno"))
        val next = viewers.story(member.long("sno"))
        StoryRoutes.stories(store).first { it.long("sno") == video }.getAsJsonObject("background_media")
            .apply { addProperty("type", "VIDEO"); addProperty("url", System.getProperty("backend.url") + "/static/uploads/missing-$video-story.mp4") }

        val screen = viewers.open(member.long("sno"))
        val page = settle { screen.viewModelOf().pagesFlow.value.firstOrNull() } ?: throw AssertionError("no story page")
        settle { draw(screen.window.decorView); page.stateFlow.value.currentStorySno == first }
        settle(rounds = 150) { draw(screen.window.decorView); page.stateFlow.value.currentStorySno == video }
        // The player's load fails: the story says it has expired, with the way to the uploader's profile.
        val notice = settle { draw(screen.window.decorView); "이 스토리는 만료되었어요" in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), notice == true)
        assertTrue("${member.str("name")} 프로필 바로가기" in texts(screen.window.decorView))
        // With no video length, the story takes an image's five seconds and the viewer goes on.
        settle(rounds = 150) { draw(screen.window.decorView); page.stateFlow.value.currentStorySno == next }
        assertEquals(next, page.stateFlow.value.currentStorySno)
    }

    /** A minimal MP4 of [durationMs]: one H.264 track of one 16x16 frame (its parameter sets and a slice). */
    private fun mp4(durationMs: Int): ByteArray {
        val sps = bytes(0x67, 0x42, 0xC0, 0x0A, 0xDA, 0x79)
        val pps = bytes(0x68, 0xCE, 0x3C, 0x80)
        val sample = bytes(0, 0, 0, 5, 0x65, 0x88, 0x84, 0x00, 0x33)
        val matrix = intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
        val ftyp = box("ftyp") { it.writeBytes("isom"); it.writeInt(0x200); it.writeBytes("isomiso2avc1mp41") }
        fun moov(chunkOffset: Int) = box("moov") { moov ->
            moov.write(full("mvhd", 0, 0) { it.writeInt(0); it.writeInt(0); it.writeInt(1000); it.writeInt(durationMs); it.writeInt(0x10000); it.writeShort(0x100); it.write(ByteArray(10)); matrix.forEach(it::writeInt); it.write(ByteArray(24)); it.writeInt(2) })
            moov.write(box("trak") { trak ->
                trak.write(full("tkhd", 0, 3) { it.writeInt(0); it.writeInt(0); it.writeInt(1); it.writeInt(0); it.writeInt(durationMs); it.write(ByteArray(8)); it.writeInt(0); it.writeInt(0); matrix.forEach(it::writeInt); it.writeInt(16 shl 16); it.writeInt(16 shl 16) })
                trak.write(box("mdia") { mdia ->
                    mdia.write(full("mdhd", 0, 0) { it.writeInt(0); it.writeInt(0); it.writeInt(1000); it.writeInt(durationMs); it.writeShort(0x55C4); it.writeShort(0) })
                    mdia.write(full("hdlr", 0, 0) { it.writeInt(0); it.writeBytes("vide"); it.write(ByteArray(12)); it.writeBytes("VideoHandler\u0000") })
                    mdia.write(box("minf") { minf ->
                        minf.write(full("vmhd", 0, 1) { it.write(ByteArray(8)) })
                        minf.write(box("dinf") { dinf -> dinf.write(full("dref", 0, 0) { it.writeInt(1); it.write(full("url ", 0, 1) {}) }) })
                        minf.write(box("stbl") { stbl ->
                            stbl.write(full("stsd", 0, 0) { stsd ->
                                stsd.writeInt(1)
                                stsd.write(box("avc1") { avc1 ->
                                    avc1.write(ByteArray(6)); avc1.writeShort(1); avc1.write(ByteArray(16))
                                    avc1.writeShort(16); avc1.writeShort(16); avc1.writeInt(0x480000); avc1.writeInt(0x480000); avc1.writeInt(0)
                                    avc1.writeShort(1); avc1.write(ByteArray(32)); avc1.writeShort(0x18); avc1.writeShort(-1)
                                    avc1.write(box("avcC") { c ->
                                        c.write(bytes(1, 0x42, 0xC0, 0x0A, 0xFF, 0xE1)); c.writeShort(sps.size); c.write(sps)
                                        c.writeByte(1); c.writeShort(pps.size); c.write(pps)
                                    })
                                })
                            })
                            stbl.write(full("stts", 0, 0) { it.writeInt(1); it.writeInt(1); it.writeInt(durationMs) })
                            stbl.write(full("stsc", 0, 0) { it.writeInt(1); it.writeInt(1); it.writeInt(1); it.writeInt(1) })
                            stbl.write(full("stsz", 0, 0) { it.writeInt(0); it.writeInt(1); it.writeInt(sample.size) })
                            stbl.write(full("stco", 0, 0) { it.writeInt(1); it.writeInt(chunkOffset) })
                        })
                    })
                })
            })
        }
        val moovSize = moov(0).size
        val mdat = box("mdat") { it.write(sample) }
        return ftyp + moov(ftyp.size + moovSize + 8) + mdat
    }

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    private fun box(type: String, body: (DataOutputStream) -> Unit): ByteArray {
        val content = ByteArrayOutputStream().also { body(DataOutputStream(it)) }.toByteArray()
        return ByteArrayOutputStream().also { out ->
            DataOutputStream(out).apply { writeInt(content.size + 8); writeBytes(type); write(content) }
        }.toByteArray()
    }

    private fun full(type: String, version: Int, flags: Int, body: (DataOutputStream) -> Unit) =
        box(type) { it.writeInt((version shl 24) or flags); body(it) }
}
