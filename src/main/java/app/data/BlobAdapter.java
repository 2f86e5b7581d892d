/*
 * Parses a JSON object into a BlobRecord, and joins the byte blobs of a cursor's rows into one
 * array. readFrom reads the known keys in any order and skips unknown ones. It decodes "uuid" from
 * Base64 into text, then fails if baseAddress, size or name never appeared; uuid may stay null.
 * apply reads column 0 of each remaining row and copies the chunks end to end in row order.
 */
package app.data;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import json.JsonCodec;
import report.BlobRecord;
import report.Encodings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class BlobAdapter implements CursorProcessor.RowHandler, JsonCodec.JsonDeserializer {
    public static final BlobAdapter blobInstance = new BlobAdapter();
    public static final BlobAdapter jsonInstance = new BlobAdapter();

    @Override
    public final Object readFrom(JsonReader reader) throws IOException {
        reader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "size":
                    size = reader.nextLong();
                    break;
                case "uuid": {
                    // The decoded bytes become text through Encodings.CHARSET; a missing "uuid"
                    // key leaves uuid null without failing.
                    byte[] bytes = Base64.decode(reader.nextString(), 2);
                    uuid = new String(bytes, Encodings.CHARSET);
                    break;
                }
                case "baseAddress":
                    baseAddress = reader.nextLong();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Collects the name of each absent key, so missing size and name gives "Missing required
        // properties: size name".
        String missing;
        if (baseAddress == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if (size == null) {
            missing = missing + " size";
        }
        if (name == null) {
            missing = missing + " name";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new BlobRecord(baseAddress, size, name, uuid);
    }

    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ArrayList list = new ArrayList<>();
        int total = 0;
        // The first pass keeps each chunk and sums the lengths so the result is allocated once at
        // its exact size; an empty cursor yields a zero-length array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            list.add(blob);
            total += blob.length;
        }
        byte[] bytes = new byte[total];
        int offset = 0;
        // Chunks of 3 and 5 bytes give an 8-byte array, with the second chunk starting at offset
        // 3.
        for (int i = 0; i < list.size(); i++) {
            byte[] chunk = (byte[]) list.get(i);
            System.arraycopy(chunk, 0, bytes, offset, chunk.length);
            offset += chunk.length;
        }
        return bytes;
    }
}
