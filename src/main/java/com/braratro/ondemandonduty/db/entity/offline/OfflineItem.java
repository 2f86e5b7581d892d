/*
 * Plain holder for one request record: an int id, integer codes for the API name and type, an
 * external id, the URL and the request body as text. It has only getters and setters with no
 * checks, so each value is exactly what the last setter stored.
 */
package com.braratro.ondemandonduty.db.entity.offline;

public class OfflineItem {

    /**
     * An int code rather than text; callers decide what each value means.
     */
    private int apiName;

    private int apiType;

    private String externalId;

    private int id;

    private String request;

    private String url;

    public int getApiName() {
        return this.apiName;
    }

    public int getApiType() {
        return this.apiType;
    }

    public String getExternalId() {
        return this.externalId;
    }

    public int getId() {
        return this.id;
    }

    public String getRequest() {
        return this.request;
    }

    public String getUrl() {
        return this.url;
    }

    public void setApiName(int apiName) {
        this.apiName = apiName;
    }

    public void setApiType(int apiType) {
        this.apiType = apiType;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
