/*
 * Checks PIN codes entered by a driver and publishes the outcomes through LiveData fields that
 * screens observe. A check adds the pin argument to the numeric tracking number and hashes the sum
 * with md5. letterToDigits then maps any letters in the hex digest to keypad digits, and the first
 * four characters (pickup) or the last four (delivery) are compared with the user's code.
 * repository3 lets callbacks such as PinValidateCallback reach the arrival actions, and those
 * callbacks write to stepResult and arrivedResult.
 */
package app.ui.pin;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import api.ApiServices;
import app.driver.ArrivalActions;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import app.ui.LogoutViewModel;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PinViewModel extends LogoutViewModel {

    public MutableLiveData<Boolean> arrivedResult = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> pickupResult = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> deliveryResult = new MutableLiveData<Boolean>();
    /**
     * Holds a step number: StepResultCallback sets 1 or 2 after marking arrival, and
     * SetCodeCallback sets 3.
     */
    public MutableLiveData<Integer> stepResult = new MutableLiveData<Integer>();
    public final ArrivalActions repository3;

    public PinViewModel(
            ApiServices apiServices,
            DriverStateSource driverStateSource,
            DriverRepository driverRepository,
            SocketManager socketManager,
            SyncApi syncApi,
            PreferenceStore preferenceStore,
            DriverNotificationRepository driverNotificationRepository,
            OrderRepository orderRepository,
            ArrivalActions repository3
    ) {
        super(
                apiServices,
                driverStateSource,
                driverRepository,
                syncApi,
                preferenceStore,
                driverNotificationRepository,
                orderRepository);
        this.repository3 = repository3;
    }

    /**
     * Returns the MD5 digest of the text's default-charset bytes as 32 lowercase hex characters;
     * BigInteger.toString(16) drops leading zero digits, so the loop pads them back.
     */
    public static String md5(String md5) {
        StringBuilder sb = new StringBuilder(md5);
        if (md5 != null) {
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            md.update(md5.getBytes());
            byte[] digest = md.digest();
            BigInteger bi = new BigInteger(1, digest);
            sb = new StringBuilder(bi.toString(16));
            while (sb.length() < 32) {
                sb.insert(0, "0");
            }
        }
        Log.i("pin validate", "validateCode md5");
        return sb.toString();
    }


    /**
     * Maps each letter to its phone keypad digit (D-F 3, G-I 4, J-L 5, M-O 6, P-S 7, T-V 8, W-Z 9)
     * and copies every other character unchanged; any letter outside those ranges, A-C included,
     * becomes 2. With an md5 hex digest, a-c give 2 and d-f give 3, so "9f0a" becomes "9302".
     */
    public final String letterToDigits(String code) {
        String pinCode = "";
        for (int i = 0; i < code.length(); i++) {
            char letter = code.charAt(i);
            if (Character.isLetter(letter)) {
                letter = Character.toUpperCase(letter);
                if (letter >= 'W' && letter <= 'Z') {
                    pinCode = pinCode + "9";
                } else if (letter >= 'T' && letter < 'W') {
                    pinCode = pinCode + "8";
                } else if (letter >= 'P' && letter < 'T') {
                    pinCode = pinCode + "7";
                } else if (letter >= 'M' && letter < 'P') {
                    pinCode = pinCode + "6";
                } else if (letter >= 'J' && letter < 'M') {
                    pinCode = pinCode + "5";
                } else if (letter >= 'G' && letter < 'J') {
                    pinCode = pinCode + "4";
                } else if (letter >= 'D' && letter < 'G') {
                    pinCode = pinCode + "3";
                } else {
                    pinCode = pinCode + "2";
                }
            } else {
                pinCode = pinCode + String.valueOf(code.charAt(i));
            }
        }
        return pinCode;
    }

    public final boolean matchesPickupCode(
            String userCode,
            String pin
    ) {
        // A pin shorter than four characters after removing dashes gets zeros appended, so "12"
        // becomes "120000" and is compared as "1200".
        int digitsLength = 4;
        pin = pin.replace("-", "");
        if (pin.length() < digitsLength) {
            pin = pin + "0000";
        }
        Log.i("pin validate", "validateCode getPickupCode");
        return userCode.equalsIgnoreCase(pin.substring(0, digitsLength));
    }

    public void validatePickupCode(
            String userCode,
            String pin
    ) {
        // Integer.parseInt throws NumberFormatException if the tracking number or the pin is not a
        // plain integer; pin "1200" with tracking number "34", for example, hashes "1234".
        int trackingNumber = Integer.parseInt(repository.getTrackingNumber());
        int pinCode = Integer.parseInt(pin) + trackingNumber;
        Log.i("pin validate", "validateArrivedCode validatePickupCode");
        pinCode = matchesPickupCode(userCode, letterToDigits(md5("" + pinCode))) ? 1 : 0;
        pickupResult.setValue(pinCode == 1);
    }


    public void validateDeliveryCode(
            String userCode,
            String pin
    ) {
        int trackingNumber = Integer.parseInt(repository.getTrackingNumber());
        int pinCode = Integer.parseInt(pin) + trackingNumber;
        Log.i("pin validate", "validateArrivedCode validatePickupCode");
        String deliveryCode = letterToDigits(md5("" + pinCode)).replace("-", "");
        int digitsLength = 4;
        // Here the zeros go in front because the last four characters are compared; a 32-character
        // digest never takes this branch.
        if (deliveryCode.length() < digitsLength) {
            deliveryCode = "0000" + deliveryCode;
        }
        Log.i("pin validate", "validateCode getDeliveryCode");

        int result = userCode.equalsIgnoreCase(deliveryCode
                .substring(deliveryCode.length() - 4))
                ? 1
                : 0;

        deliveryResult.setValue(result == 1);
    }

}
