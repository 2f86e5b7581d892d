/*
 * Parses type-2 info packets: after requiring at least 8 service-data bytes it reads model,
 * firmware version, battery level and TX power at fixed offsets, takes the remaining bytes as a
 * unique ID, and passes an unshuffled SecureProfile to the listener.
 */
package beacon;

import java.util.Arrays;
import java.util.Locale;

import app.model.geometry.DeviceModel;

import app.profile2.SecureProfile;

import app.sync2.ScanRecord;

public class InfoPacketParser extends BasePacketParser {

    public InfoPacketParser() {
        super((byte) 2);
    }

    @Override
    public void process(ScanRecord rec) {
        String macAddress = (String) rec.address;
        String deviceName = getLocalName(rec);

        byte[] serviceData = getServiceData(rec);
        if (serviceData == null || serviceData.length < 8) {
            return;
        }
        DeviceModel model = DeviceModel.fromCode(serviceData[3]);
        byte firmwareVersion1 = serviceData[4];
        byte firmwareVersion2 = serviceData[5];
        // A negative byte in either part yields an empty version; e.g. bytes 4 and 1 give "4.1",
        // formatted in the default locale.
        String firmwareVersion = firmwareVersion1 >= 0 && firmwareVersion2 >= 0
                ? String.format(Locale.getDefault(), "%d.%d", (int) firmwareVersion1, (int) firmwareVersion2)
                : "";
        byte batLvl = serviceData[6];
        byte txPower = serviceData[7];
        // Bytes from offset 8 to the end become the ID; with exactly 8 bytes it is an empty
        // string.
        String extUniqueId = new String(Arrays.copyOfRange(serviceData, 8, serviceData.length));
        SecureProfile.Builder sp = new SecureProfile.Builder();
        sp.macAddress = macAddress;
        sp.deviceName = deviceName;
        sp.model = model;
        sp.firmwareVersion = firmwareVersion;
        sp.batteryLevel = batLvl;
        sp.txPower = txPower;
        sp.uniqueId = extUniqueId;
        sp.shuffled = false;
        SecureProfile profile = new SecureProfile(sp);

        if(listener != null){
            listener.onParsed(profile);
        }
    }

}
