/*
 * Checks the generated Coordinates and Envelope protobuf messages against the wire format: encoded
 * sizes and tags, default values left out of the output, round trips of fixed bytes, skipping of
 * an unknown field, and the exception on truncated input.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.net.coordinates.Coordinates;
import app.net.envelope.Envelope;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Arrays;
import org.junit.Test;

public class MessagesTest {
    // count 7 (field 1), label "hi" (field 2), two items (field 3) with small bodies
    private static final byte[] ENVELOPE = {8, 7, 18, 2, 'h', 'i', 26, 3, 8, 1, 16, 26, 2, 10, 0};

    // Coordinates

    @Test
    public void coordinatesRoundTripIsTwoTaggedDoubles() throws InvalidProtocolBufferException {
        byte[] bytes = Coordinates.newBuilder().setLatitude(52.52).setLongitude(13.405).build().toByteArray();
        // Each double is one tag byte and eight value bytes, so two fields take 18 bytes and the
        // second tag sits at index 9.
        assertEquals(18, bytes.length);
        assertEquals(9, bytes[0]);
        assertEquals(17, bytes[9]);
        Coordinates back = Coordinates.parser().parseFrom(bytes);
        assertEquals(52.52, back.getLatitude(), 0);
        assertEquals(13.405, back.getLongitude(), 0);
    }

    @Test
    public void zeroValuesAreLeftOut() {
        // A field holding its zero default is not written: one set double gives 9 bytes, and an
        // empty message gives none.
        assertEquals(9, Coordinates.newBuilder().setLatitude(52.52).build().toByteArray().length);
        assertEquals(0, Coordinates.newBuilder().build().toByteArray().length);
        assertEquals(0, Coordinates.getDefaultInstance().getLatitude(), 0);
    }

    // Envelope

    @Test
    public void envelopeParsesAndReserialisesTheSameBytes() throws InvalidProtocolBufferException {
        Envelope envelope = Envelope.parser().parseFrom(ENVELOPE);
        assertEquals(7, envelope.getCount());
        assertEquals("hi", envelope.getLabel());
        assertArrayEquals(ENVELOPE, envelope.toByteArray());
    }

    @Test
    public void unknownFieldIsSkipped() throws InvalidProtocolBufferException {
        byte[] bytes = {72, 5, 8, 7, 18, 1, 'x'}; // field 9 varint 5 first
        Envelope envelope = Envelope.parser().parseFrom(bytes);
        assertEquals(7, envelope.getCount());
        assertEquals("x", envelope.getLabel());
        // Reserialising writes only the known fields, so the output is the input without its first
        // two bytes.
        assertArrayEquals(Arrays.copyOfRange(bytes, 2, 7), envelope.toByteArray());
    }

    // Errors

    @Test(expected = InvalidProtocolBufferException.class)
    public void truncatedInputFailsWithInvalidProtocolBufferException() throws InvalidProtocolBufferException {
        // The first nine bytes stop partway through the message, so parsing runs out of input.
        Envelope.parser().parseFrom(Arrays.copyOf(ENVELOPE, 9));
    }
}
