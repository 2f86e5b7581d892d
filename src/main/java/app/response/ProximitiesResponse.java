package app.response;

/**
 * Body of the Kontakt cloud answer to GET /proximities, read by Gson.
 */
public class ProximitiesResponse {
}
