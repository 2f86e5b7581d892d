/*
 * Four hooks an upload reports through: start, success, failure, and error with a message.
 */
package app.driver;

public interface UploadCallback {
    void onStart();
    void onSuccess();
    void onFailure();
    void onError(String message);
}
