/*
 * Subclasses app.response.NamespacesResponse without adding members, reusing it under the media
 * package.
 */
package media;

public class MediaBridgeTwo extends app.response.NamespacesResponse {
}
