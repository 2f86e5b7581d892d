package app.response;

/**
 * Body of the Kontakt cloud answer to GET /namespaces, read by Gson.
 */
public class NamespacesResponse {
}
