/*
 * Checks the library pieces the app builds on: the bounded object pool, the encoder base class
 * that funnels every write into encodeValue, and the main-thread dispatcher and handler factory.
 * Robolectric supplies the main looper, which stays paused until the test idles it.
 */
package library

import A2.SerializationStrategy
import D.SynchronizedPool
import D2.AbstractEncoder
import android.os.Looper
import android.os.Message
import app.dispatch.MainDispatcherHolder
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    /** Records what reaches encodeValue; elements at even indices only are written. */
    private class Recorder : AbstractEncoder() {
        val values = mutableListOf<Any>()
        override fun encodeValue(value: Any) { values.add(value) }
        override fun encodeElement(descriptor: SerialDescriptor, index: Int) = index % 2 == 0
        override fun getSerializersModule() = EmptySerializersModule()
    }

    private val roll = buildClassSerialDescriptor("Roll")

    @Test
    fun poolGivesBackReleasedInstancesLastInFirstOutUpToItsSize() {
        val pool = SynchronizedPool(2)
        val (a, b, c) = listOf("a", "b", "c")
        assertTrue(pool.release(a) && pool.release(b))
        // Size 2 is full after a and b, so c is refused. Releasing b again throws even though the
        // pool is full, and acquire gives b, then a, then null once the pool is empty.
        assertFalse(pool.release(c))
        assertThrows(IllegalStateException::class.java) { pool.release(b) }
        assertEquals(listOf(b, a, null), List(3) { pool.acquire() })
    }

    @Test
    fun poolSharedBetweenTwoThreadsLosesAndDuplicatesNothing() {
        val items = List(64) { Any() }
        val pool = SynchronizedPool(items.size)
        items.forEach { pool.release(it) }
        // Two threads each run 200,000 acquire and release cycles. The pool cannot overflow since
        // only its own items go back, so any lost or doubled item shows in the drain below.
        val workers = List(2) { thread { repeat(200_000) { pool.acquire()?.let { pool.release(it) } } } }
        workers.forEach { it.join() }
        // The sequence stops at the first null, which means the pool is empty.
        val left = generateSequence { pool.acquire() }.toList()
        assertEquals(items.toSet(), left.toSet())
        assertEquals(items.size, left.size)
    }

    @Test
    fun everyEncodeEndsInEncodeValueAndElementsAreGated() {
        val encoder = Recorder()
        encoder.encodeInt(1); encoder.encodeLong(2L); encoder.encodeString("s"); encoder.encodeBoolean(true)
        encoder.encodeChar('c'); encoder.encodeEnum(roll, 3); encoder.encodeByte(4); encoder.encodeShort(5)
        encoder.encodeFloat(6f); encoder.encodeDouble(7.0)
        // Each value arrives boxed in its own type, and encodeEnum records only the index.
        assertEquals(listOf<Any>(1, 2L, "s", true, 'c', 3, 4.toByte(), 5.toShort(), 6f, 7.0), encoder.values)

        encoder.values.clear()
        encoder.encodeIntElement(roll, 0, 10); encoder.encodeIntElement(roll, 1, 11)
        encoder.encodeStringElement(roll, 2, "x"); encoder.encodeStringElement(roll, 3, "y")
        // encodeElement refuses odd indices 1 and 3, so their values never reach encodeValue.
        assertEquals(listOf<Any>(10, "x"), encoder.values)
        assertSame(encoder, encoder.beginCollection(roll, 5))

        encoder.values.clear()
        // Kotlin turns the lambda into the single-method interface; it writes the value wrapped in
        // angle brackets through encodeString.
        val serializer = SerializationStrategy { out, value -> out.encodeString("<$value>") }
        encoder.encodeSerializableValue(serializer, 6)
        encoder.encodeSerializableElement(roll, 0, serializer, 7)
        encoder.encodeSerializableElement(roll, 1, serializer, 8)
        assertEquals(listOf<Any>("<6>", "<7>"), encoder.values)

        assertThrows(NullPointerException::class.java) { encoder.encodeString(null) }
        assertThrows(NullPointerException::class.java) { encoder.encodeIntElement(null, 0, 1) }
        // The null calls throw before recording anything, so the list is unchanged.
        assertEquals(listOf<Any>("<6>", "<7>"), encoder.values)
    }

    @Test
    fun mainDispatcherRunsOnTheMainLooperAndHandlersAreAsyncOnlyWhenAsked() {
        var onMain = false
        CoroutineScope(MainDispatcherHolder.mainDispatcher!!).launch { onMain = Looper.myLooper() == Looper.getMainLooper() }
        // Idling the paused main looper runs anything the launch queued before onMain is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onMain)

        val looper = Looper.getMainLooper()
        for (async in listOf(false, true)) {
            val handler = MainDispatcherHolder.createHandler(looper, async)
            assertSame(looper, handler.looper)
            val message = Message.obtain()
            // The one-minute delay keeps the message in the queue while its flag is read, and
            // removing it leaves nothing to run later.
            handler.sendMessageDelayed(message, 60_000)
            assertEquals(async, message.isAsynchronous)
            handler.removeCallbacksAndMessages(null)
        }
    }
}
