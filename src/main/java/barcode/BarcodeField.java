package barcode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One labelled value of a scanned barcode, as shown in the barcode result sheet.
 */
public final class BarcodeField implements Parcelable {
    public final String label;
    public final String value;

    public BarcodeField(String label, String value) {
        this.label = label;
        this.value = value;
    }

    protected BarcodeField(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BarcodeField> CREATOR = new Creator<BarcodeField>() {
        @Override
        public BarcodeField createFromParcel(Parcel in) {
            return new BarcodeField(in);
        }

        @Override
        public BarcodeField[] newArray(int size) {
            return new BarcodeField[size];
        }
    };
}
