package app.model.geometry;

/**
 * JSON body posted to the Kontakt cloud /event/collect endpoint; Gson writes its fields.
 */
public class RequestPayload {
}
