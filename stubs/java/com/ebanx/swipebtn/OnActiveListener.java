// Stand-in for the SwipeButton widget library (com.ebanx.swipebtn): called when a swipe reaches
// the end of the button.
package com.ebanx.swipebtn;

public interface OnActiveListener {
    void onActive();
}
