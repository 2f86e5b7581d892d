// Stand-in for the OtpView widget library (com.mukesh): called once every box of the OtpView is
// filled, with the entered code.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
