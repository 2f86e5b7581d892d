/*
 * Subclasses app.response.ProximitiesResponse without adding members, reusing it under the media
 * package.
 */
package media;

public class MediaBridgeThree extends app.response.ProximitiesResponse {
}
