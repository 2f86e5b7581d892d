/*
 * Turns one scan record into a SecureProfile and passes it to the base parser's listener, if one
 * is set. The service data is cut into length-prefixed frames, and each known frame type fills
 * fields on one shared telemetry builder. Any data, even null or empty, still yields a profile,
 * with null telemetry in that case.
 */
package beacon;

import app.profile2.SecureProfile;
import app.sync2.ScanRecord;
import helpers.ByteUtils;
import telemetry.Acceleration;
import telemetry.ErrorCode;
import telemetry.KontaktTelemetry;
import telemetry.KontaktTelemetry.KontaktTelemetryBuilder;

public class ScanRecordParser extends BasePacketParser {

    public ScanRecordParser() {
        super((byte) 3);
    }

    @Override
    public void process(ScanRecord bleDevice) {

        String address = (String) bleDevice.address;
        String name = getLocalName(bleDevice);
        byte[] data = getServiceData(bleDevice);

        KontaktTelemetry telemetry = null;
        // With no service data the telemetry stays null, but the profile is still built and
        // reported below.
        if (data != null && data.length != 0) {

            KontaktTelemetryBuilder builder = new KontaktTelemetryBuilder();
            // After a 3-byte header the data holds frames, each prefixed by its length
            byte[] rest = ByteUtils.slice(data, 3, data.length - 3);
            // Each pass consumes one length byte plus the frame after it, so the loop always
            // advances by at least one byte, even when a frame length is zero.
            while (rest != null && rest.length > 0) {

                // The mask reads the length byte as unsigned, so a length runs from 0 to 255
                // rather than going negative.
                int frameLen = rest[0] & 0xFF;
                byte[] frame = ByteUtils.slice(rest, 1, frameLen);
				// If the slice yields null, parsing stops and the fields already set on the
				// builder are kept.
				if (frame == null) break;

                // An empty frame gets type 0, matches no branch below, and is skipped.
                byte type = frame.length > 0 ? frame[0] : 0;
                // Each length check keeps the fixed offsets in range: a type 1 frame needs a type
                // byte, a 4-byte timestamp at 1 to 4 and a battery byte at 5, so 6 bytes in all.
                if (type == 1 && frame.length >= 6) {
                    builder.timestamp = ByteUtils.toNumber(ByteUtils.slice(frame, 1, 4));
                    builder.batteryLevel = frame[5] & 0xFF;
                }

                if (type == 2 && frame.length >= 9) {
                    builder.sensitivity = frame[1] & 0xFF;
                    builder.acceleration = new Acceleration(ByteUtils.slice(frame, 2, 3));
                    builder.lastDoubleTap = ByteUtils.toNumber(ByteUtils.slice(frame, 5, 2));
                    builder.lastThreshold = ByteUtils.toNumber(ByteUtils.slice(frame, 7, 2));
                }

                if (type == 3 && frame.length >= 5) {
                    builder.bleScans = frame[1] & 0xFF;
                    builder.wifiScans = frame[2] & 0xFF;
                    builder.bleDevices = ByteUtils.toNumber(ByteUtils.slice(frame, 3, 2));
                }

                // Type 4 also writes timestamp, so whichever of a type 1 or type 4 frame comes
                // later in the data wins.
                if (type == 4 && frame.length >= 10) {
                    builder.timestamp = ByteUtils.toNumber(ByteUtils.slice(frame, 1, 4));
                    builder.uptime = ByteUtils.toNumber(ByteUtils.slice(frame, 5, 2));
                    builder.systemLoad = frame[7] & 0xFF;
                    // The error value is looked up among ErrorCode's known codes, and the first
                    // code whose mapped value matches is stored.
                    int value = ByteUtils.toInt(ByteUtils.slice(frame, 8, 2));
                    // Unknown codes map to 0
                    int error = 0;
                    for (int code : ErrorCode.getAll()) {
                        if (ErrorCode.getCode(code) == value) {
                            error = code;
                            break;
                        }
                    }
                    builder.error = error;
                }

                if (type == 5 && frame.length >= 3) {
                    builder.lightSensor = frame[1] & 0xFF;
                    // Temperature is not masked, so it keeps its sign: a raw byte of 0xF6 is
                    // stored as -10.
                    builder.temperature = frame[2];
                }

                // Skips the length byte and the frame. For example, with 10 bytes left and a
                // 5-byte frame, the next slice starts at 6 and holds the last 4 bytes.
                rest = ByteUtils.slice(rest, frame.length + 1, rest.length - (frame.length + 1));
            }

            telemetry = new KontaktTelemetry(builder, null);
        }

        // The MAC address and local name are always set, whatever the telemetry parsing found.
        SecureProfile.Builder profile = new SecureProfile.Builder();
        profile.macAddress = address;
        profile.deviceName = name;
        profile.telemetry = telemetry;
        profile.shuffled = false;

        SecureProfile secureProfile = new SecureProfile(profile);
        ParseListener listener = this.listener;
        // With no listener registered, the parsed profile is dropped.
        if (listener != null) {
            listener.onParsed(secureProfile);
        }
    }
}
