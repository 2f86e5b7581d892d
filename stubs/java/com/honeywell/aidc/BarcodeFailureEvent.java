// Stand-in for the Honeywell AIDC scanner SDK (com.honeywell.aidc.BarcodeFailureEvent): a decode
// attempt that read nothing.
package com.honeywell.aidc;

public class BarcodeFailureEvent {
}
