/*
 * Base for scan-packet parsers: a subclass fixes a one-byte type, by which the router picks it,
 * and implements process, using these helpers to read the local name and service data from a
 * record's attribute map.
 */
package beacon;

import proximity.GattAttribute;

import app.sync2.ScanRecord;

public abstract class BasePacketParser {

    public final byte type;
    public ParseListener listener;

    public BasePacketParser(byte type) {
        this.type = type;
    }

    /**
     * Process scan record.
     *
     * @param scanRecord scanned record
     */
    public abstract void process(ScanRecord scanRecord);

    public String getLocalName(ScanRecord scanRecord) {
        byte[] symArray = (byte[]) scanRecord.attributes
                .get(GattAttribute.LOCAL_NAME);
        if (symArray == null) {
            return null;
        }
        // Bytes are decoded with the platform default charset.
        return new String(symArray);
    }

    public byte[] getServiceData(ScanRecord rec) {
        GattAttribute sd = GattAttribute.SCAN_RESPONSE_SERVICE_DATA;
        byte[] serviceData = (byte[]) rec.attributes.get(sd);
        return serviceData;
    }
}
