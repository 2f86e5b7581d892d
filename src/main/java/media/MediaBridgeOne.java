/*
 * Subclasses app.response.DeviceResponse without adding members, reusing it under the media
 * package.
 */
package media;

public class MediaBridgeOne extends app.response.DeviceResponse {
}
