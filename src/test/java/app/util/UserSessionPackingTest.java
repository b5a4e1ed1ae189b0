/*
 * Checks the byte layout of the three advertising frames that UserSession builds: packCommand for
 * the app's own lights, packThirdCommand for third-party lights and send for the test screen.
 * setUp fixes mode, house and user on the singleton before each test. The frames' sequence
 * counters are kept in preferences under keys that contain the house and the user, so tests seed
 * those keys directly to reach wraparound values.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dorrovo.argracesdk.ArgApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The beacon frames of the app's own lights, of third-party lights and of the test screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSessionPackingTest {

    private UserSession session;

    @Before
    public void setUp() {
        // The session is obtained only after the SDK's static context points at the test
        // application.
        ArgApplication.context = RuntimeEnvironment.getApplication();
        session = UserSession.getInstance();
        session.mode = 4;
        session.houseId = "h1";
        session.userId = 42;
    }

    /**
     * The sequence number is little-endian in bytes 3 and 4; for example, bytes 0 and 1 give 0 | 1
     * << 8 = 256.
     */
    private static int seqOf(byte[] frame) {
        return (frame[3] & 0xFF) | (frame[4] & 0xFF) << 8;
    }

    @Test
    public void ownFrameCarriesSessionValuesChannelAndPaddedCommand() {
        session.remotePidValue = 0x1A;
        session.phoneNumber = 3;
        byte[] frame = session.packCommand(new byte[]{0x10, 1, 2, 3, 0x41}, 5);
        // Layout: mode 4, pid 0x1A, 0, seq 256 as 0,1, phone number 3, 0, channel 5, then the
        // command padded with zeros to 10 bytes, making 18 in all.
        assertArrayEquals(new byte[]{4, 0x1A, 0, 0, 1, 3, 0, 5, 0x10, 1, 2, 3, 0x41, 0, 0, 0, 0, 0}, frame);
        // a command that does not fit gives no frame and uses no sequence number
        assertNull(session.packCommand(new byte[11], 0));
        // This gives 257, not 258, because the refused 11-byte command took no number.
        assertEquals(257, seqOf(session.packCommand(new byte[5], 0)));
    }

    @Test
    public void sequenceStartsAt256AndIsKeptPerHouseAndUser() {
        assertEquals(256, seqOf(session.packCommand(new byte[5], 0)));
        assertEquals(257, seqOf(session.packCommand(new byte[5], 0)));
        assertEquals(258, session.remoteSeq);
        session.houseId = "h2";
        assertEquals(256, seqOf(session.packCommand(new byte[5], 0)));
        session.userId = 7;
        assertEquals(256, seqOf(session.packCommand(new byte[5], 0)));
        session.houseId = "h1";
        session.userId = 42;
        // Back on h1 and 42, the first counter resumes where it stopped.
        assertEquals(258, seqOf(session.packCommand(new byte[5], 0)));
        // after 0xFFFF the count comes back to 256
        session.preferences.editor.putInt("KEY_REMOTE_CONTROL_SEQ_h1_42", 0xFFFF).apply();
        assertEquals(0xFFFF, seqOf(session.packCommand(new byte[5], 0)));
        assertEquals(256, seqOf(session.packCommand(new byte[5], 0)));
    }

    @Test
    public void thirdPartyFrameStartsWithShortPidAndCountsItsOwnByte() {
        // The short pid is written little-endian, so 0x1234 becomes 0x34, 0x12 at the head of the
        // frame.
        session.shortPidValue = 0x1234;
        session.preferences.editor.putInt("KEY_CONTROL_SHORT_SEQ_h1_42", 255).apply();
        byte[] frame = session.packThirdCommand(3, 9, 0, new byte[]{1, 0, 0x20});
        // Byte 5 carries the one-byte count 255 from its own key, and the data follows unpadded at
        // the end.
        assertArrayEquals(new byte[]{0x34, 0x12, 14, 3, 9, (byte) 255, 0, 1, 0, 0x20}, frame);
        // After 255, the next frame carries 0 in that byte.
        assertEquals(0, session.packThirdCommand(3, 9, 0, new byte[3])[5]);
        // the own lights' count is untouched
        assertEquals(256, seqOf(session.packCommand(new byte[5], 0)));
    }

    @Test
    public void testScreenFrameStartsWithCompanyIdAndUsesTypedValues() {
        session.pid = 0x1A;
        session.seq = 0x30;
        session.number = 2;
        session.forwardCount = 3;
        byte[] sent = session.send(4, 0, 0, new byte[]{10, (byte) 245, 33});
        // Starts with 0xF9, 0x09, then the first argument, pid, 0, seq, 0, number, forward count,
        // two zeros and the data, padded with zeros to 20 bytes.
        assertArrayEquals(new byte[]{(byte) 0xF9, 0x09, 4, 0x1A, 0, 0x30, 0, 2, 3, 0, 0, 10, (byte) 245, 33, 0, 0, 0, 0, 0, 0}, sent);
        // Each send advances the typed seq field by one, here from 0x30 to 0x31.
        assertEquals(0x31, session.seq);
    }
}
