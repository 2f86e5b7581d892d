package app.response;

/**
 * Body of the Kontakt cloud answer to GET /device, read by Gson.
 */
public class DeviceResponse {
}
