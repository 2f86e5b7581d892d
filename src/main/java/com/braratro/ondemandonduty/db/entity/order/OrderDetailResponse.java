/*
 * Holds the details of one delivery order as Jackson reads and writes them in JSON. Each field is
 * tied to a snake_case or camelCase key through @JsonProperty on the field, and many getters and
 * setters repeat that key. Most methods get or set one field. A few derive values: getActivePoint,
 * getActivePointPosition, getFirstPoint and getLastPoint scan the points list,
 * getDescriptionWithSource joins description and source, and isCCODEnabled combines ccod_partners
 * with pament_type. The lists start empty, so those helpers work on a freshly built object. No
 * method is synchronized, so an instance shared across threads needs outside locking.
 */
package com.braratro.ondemandonduty.db.entity.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braratro.ondemandonduty.model.ReadyToPickup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Unknown keys in the incoming JSON are skipped instead of raising an error, so extra server
 * fields don't stop parsing. Because the class is Serializable, Java serialization only succeeds
 * if every non-transient field value it writes, including list elements and orderRunningConfig, is
 * Serializable too.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDetailResponse implements Serializable {

    /**
     * The field has no annotation, but the public getId/setId pair exposes it to Jackson under the
     * key id. It reads 0 when the key is absent.
     */
    private int id;
    @JsonProperty("action")
    private String orderAction;
    @JsonProperty("custom_status")
    private String customStatus;
    @JsonProperty("customer")
    private String customer;
    @JsonProperty("date_add")
    private String dateAdd;
    @JsonProperty("description")
    private String description;
    @JsonProperty("destination_name")
    private String destinationName;
    @JsonProperty("distance")
    private String distance;
    @JsonProperty("external_id")
    private String externalId;
    /**
     * Primitive boolean flags like this one stay false when their key is missing from the JSON, so
     * an absent key and an explicit false look the same to callers.
     */
    @JsonProperty("is_cod")
    private boolean isCod;
    @JsonProperty("is_photo")
    private boolean isPhoto;
    @JsonProperty("is_return_items")
    private boolean isReturnItems;
    @JsonProperty("is_sign")
    private boolean isSign;
    @JsonProperty("latitude_destination")
    private String latitudeDestination;
    @JsonProperty("latitude_source")
    private String latitudeSource;
    @JsonProperty("longitude_destination")
    private String longitudeDestination;
    @JsonProperty("longitude_source")
    private String longitudeSource;
    /**
     * Filled from the order_priority key, whatever the field name suggests. It is an Integer, so
     * it is null when the key is absent, and unboxing it into an int would then throw
     * NullPointerException.
     */
    @JsonProperty("order_priority")
    private Integer orderPerDay;
    /**
     * The three lists start as empty ArrayLists so the point helpers below return null or 0 on a
     * new object instead of failing. A JSON null, or a null passed to the setter, replaces the
     * list with null, and the helpers would then throw.
     */
    @JsonProperty("packages")
    private List<PointPackage> packages = new ArrayList<PointPackage>();
    @JsonProperty("enable_ready_to_pickup")
    private List<ReadyToPickup> readyToPickups = new ArrayList<>();
    /**
     * The key is spelled pament_type exactly as the JSON sends it. isCCODEnabled compares this
     * value, ignoring case, against CREDIT CARD.
     */
    @JsonProperty("pament_type")
    private String pamentType;
    @JsonProperty("points")
    private List<Point> points = new ArrayList<Point>();
    @JsonProperty("price")
    private float price;
    /**
     * Nullable Integer like orderPerDay: null means the key was missing, which is different from
     * 0.
     */
    @JsonProperty("show_scanner")
    private Integer showScanner;
    @JsonProperty("source_name")
    private String sourceName;
    @JsonProperty("status")
    private String status;
    @JsonProperty("client_id")
    private String clientId;
    @JsonProperty("order_type")
    private String orderType;
    @JsonProperty("is_photo_on_pickup")
    private boolean isPhotoOnPickup;
    @JsonProperty("additional_info")
    private String additionalInformation;
    @JsonProperty("country")
    private String country;
    @JsonProperty("distanceShow")
    private String distanceShow;
    @JsonProperty("plannedKMS")
    private String plannedKMS;
    @JsonProperty("actualKMS")
    private String actualKMS;
    @JsonProperty("order_running_info")
    private OrderRunningConfig orderRunningConfig;
    @JsonProperty
    private String statusName;
    @JsonProperty
    private String orderJobId;
    @JsonProperty("order_number")
    private String orderNumber;
    /**
     * Plain long values that read 0 when never set. Nothing here checks that processCompletedTime
     * is after processStartTime.
     */
    @JsonProperty
    private long processStartTime;
    @JsonProperty
    private long processCompletedTime;
    @JsonProperty
    private String priority;
    @JsonProperty
    private boolean seen = false;
    @JsonProperty
    private int estimateAlarm;
    @JsonProperty
    private Date createdAt;
    /**
     * Kept as a float, while collectedAmount below is a String, so comparing the two needs a parse
     * first.
     */
    @JsonProperty
    private float collectibleAmount;
    @JsonProperty
    private String collectedAmount;
    @JsonProperty("source")
    private String source;
    /**
     * Bound to the is_emirates_id key. isShowProofDocument and setShowProofDocument carry the same
     * key, so the name stays consistent in both directions.
     */
    @JsonProperty("is_emirates_id")
    private boolean showProofDocument;
    /**
     * This field has no annotation. Jackson reaches it through getLocationEvent/setLocationEvent
     * under the name locationEvent.
     */
    private int locationEvent;
    @JsonProperty("whatsApp_template_message")
    private String whatsAppTemplate;
    @JsonProperty("is_signature_file")
    private boolean isSignatureFile;
    @JsonProperty("transport_type")
    private String transportType;
    @JsonProperty("store_arrival_pin")
    private String storeArrivalPin;


    /**
     * Partner data held as one string. isCCODEnabled treats null or empty as "no partners".
     */
    @JsonProperty("ccod_partners")
    private String ccod_partners;
    @JsonProperty("is_ezetap_on")
    private boolean isEzetapOn;
    @JsonProperty("not_allow_change_payment_method_app")
    private boolean allowChangePaymentMethod;
    @JsonProperty("compliance_pickup_on")
    private boolean compliancePickupOn;
    @JsonProperty("compliance_delivery_on")
    private boolean complianceDeliveryOn;
    @JsonProperty("arrived_for_pickup_check")
    private String arrivedForPickupCheck;
    /**
     * An int, so it is 0 when the key is missing, whereas arrivedForPickupCheck just above is a
     * String that stays null.
     */
    @JsonProperty("arrived_for_pickup_radius")
    private int arrivedForPickupRadius;
    /**
     * Not annotated. Jackson's bean naming maps isDeviceIdCollect()/setDeviceIdCollect to the
     * property deviceIdCollect, because the private field itself is not auto-detected.
     */
    private boolean isDeviceIdCollect;

    @JsonProperty("timezone")
    private String timezone;
    @JsonProperty("package_id")
    private String packageID;

    /**
     * Scans points in list order and returns the first one whose isActivePoint() is true. It
     * returns null if the list is empty or no point is active. If points was set to null, the
     * for-each throws NullPointerException.
     */
    public Point getActivePoint() {
        for (Point point : points) {
            if (point.isActivePoint())
                return point;
        }
        return null;
    }

    /**
     * Finds the index of the first active point using the same scan as getActivePoint. It falls
     * back to 0 when no point is active, so 0 can mean either "the first point is active" or "no
     * point is". For example, [A inactive, B active] gives 1, while [A inactive] and [A active]
     * both give 0. Check getActivePoint for null to tell these cases apart.
     */
    public int getActivePointPosition() {
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).isActivePoint()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The getter and setter repeat the field's key, so the JSON name stays the same whether
     * Jackson goes through the field or through an accessor.
     */
    @JsonProperty("actualKMS")
    public String getActualKMS() {
        return actualKMS;
    }

    @JsonProperty("actualKMS")
    public void setActualKMS(String actualKMS) {
        this.actualKMS = actualKMS;
    }

    @JsonProperty("additional_info")
    public String getAdditionalInformation() {
        return additionalInformation;
    }

    @JsonProperty("additional_info")
    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public String getArrivedForPickupCheck() {
      return arrivedForPickupCheck;
    }

    public void setArrivedForPickupCheck(String arrivedForPickupCheck) {
      this.arrivedForPickupCheck = arrivedForPickupCheck;
    }

    public int getArrivedForPickupRadius() {
      return arrivedForPickupRadius;
    }

    public void setArrivedForPickupRadius(int arrivedForPickupRadius) {
      this.arrivedForPickupRadius = arrivedForPickupRadius;
    }

    /**
     * Not annotated, but Jackson derives the name ccod_partners from this getter, which matches
     * the field's key.
     */
    public String getCcod_partners() {
        return ccod_partners;
    }

    public void setCcod_partners(String ccod_partners) {
        this.ccod_partners = ccod_partners;
    }

    // Always enabled, regardless of the stored flag.
    public boolean isEzetapOn() {
        return true;
    }

    public void setEzetapOn(boolean ezetapOn) {
        isEzetapOn = ezetapOn;
    }

    public boolean isAllowChangePaymentMethod() {
        return allowChangePaymentMethod;
    }

    public void setAllowChangePaymentMethod(boolean allowChangePaymentMethod) {
        this.allowChangePaymentMethod = allowChangePaymentMethod;
    }

    public boolean isCompliancePickupOn() {
        return compliancePickupOn;
    }

    public void setCompliancePickupOn(boolean compliancePickupOn) {
        this.compliancePickupOn = compliancePickupOn;
    }

    public boolean isComplianceDeliveryOn() {
        return complianceDeliveryOn;
    }

    public void setComplianceDeliveryOn(boolean complianceDeliveryOn) {
        this.complianceDeliveryOn = complianceDeliveryOn;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Stored as received. No conversion to or from collectibleAmount happens here.
     */
    public String getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(String collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public float getCollectibleAmount() {
        return collectibleAmount;
    }

    public void setCollectibleAmount(float collectibleAmount) {
        this.collectibleAmount = collectibleAmount;
    }

  @JsonProperty("country")
  public String getCountry() {
    return country;
  }

  @JsonProperty("country")
  public void setCountry(String country) {
    this.country = country;
  }

  public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

  @JsonProperty("custom_status")
  public String getCustomStatus() {
    return customStatus;
  }

  @JsonProperty("custom_status")
  public void setCustomStatus(String customStatus) {
    this.customStatus = customStatus;
  }

  @JsonProperty("customer")
    public String getCustomer() {
        return customer;
    }

    @JsonProperty("customer")
    public void setCustomer(String customer) {
        this.customer = customer;
    }

  @JsonProperty("date_add")
  public String getDateAdd() {
      return dateAdd;
  }

    @JsonProperty("date_add")
    public void setDateAdd(String dateAdd) {
      this.dateAdd = dateAdd;
  }

  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  /**
   * Returns description unchanged when source is absent, otherwise appends the source in
   * parentheses.
   */
  public String getDescriptionWithSource() {
    // Both null and the empty string count as "no source". A string of spaces does not, so it
    // would produce an empty-looking suffix.
    if (source == null || source.equals("")) {
        return description;
    }
    // For example, description Groceries with source App gives Groceries (App). A null description
    // gives null (App), because string concatenation prints null.
    return description+" ("+getSource()+")";
  }

  @JsonProperty("description")
  public void setDescription(String description) {
    this.description = description;
  }

  @JsonProperty("destination_name")
    public String getDestinationName() {
        return destinationName;
    }

    @JsonProperty("destination_name")
    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    @JsonProperty("distance")
    public String getDistance() {
        return distance;
    }

    @JsonProperty("distance")
    public void setDistance(String distance) {
        this.distance = distance;
    }

  @JsonProperty("distanceShow")
  public String getDistanceShow() {
    return distanceShow;
  }

  @JsonProperty("distanceShow")
  public void setDistanceShow(String distanceShow) {
    this.distanceShow = distanceShow;
  }

  public int getEstimateAlarm() {
      return estimateAlarm;
  }

  public void setEstimateAlarm(int estimateAlarm) {
      this.estimateAlarm = estimateAlarm;
  }

  @JsonProperty("external_id")
    public String getExternalId() {
        return externalId;
    }

    @JsonProperty("external_id")
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * Returns null for an empty list, otherwise element 0, whether or not that point is active.
     */
    public Point getFirstPoint() {
        if (points.size() >= 1) {
            return points.get(0);
        }
        return null;
    }

    /**
     * Walks the whole list, keeping the latest element, so it ends with the final point, or null
     * when the list is empty. This avoids a separate size check before get(size - 1).
     */
    public Point getLastPoint() {
        Point point = null;
        for (Point p : points) {
            point = p;
        }
        return point;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The is_cod key on getIsCod/setIsCod keeps Jackson from deriving a second property named
     * isCod from the accessor names. The other getIs/setIs pairs below follow the same pattern.
     */
    @JsonProperty("is_cod")
    public boolean getIsCod() {
        return isCod;
    }

    @JsonProperty("is_cod")
    public void setIsCod(boolean isCod) {
        this.isCod = isCod;
    }

    @JsonProperty("is_photo")
    public boolean getIsPhoto() {
        return isPhoto;
    }

    @JsonProperty("is_photo")
    public void setIsPhoto(boolean isPhoto) {
        this.isPhoto = isPhoto;
    }

    @JsonProperty("is_return_items")
    public boolean getIsReturnItems() {
        return isReturnItems;
    }

    @JsonProperty("is_return_items")
    public void setIsReturnItems(boolean isReturnItems) {
        this.isReturnItems = isReturnItems;
    }

    @JsonProperty("is_sign")
    public boolean getIsSign() {
        return isSign;
    }

    @JsonProperty("is_sign")
    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    @JsonProperty("latitude_destination")
    public String getLatitudeDestination() {
        return latitudeDestination;
    }

    @JsonProperty("latitude_destination")
    public void setLatitudeDestination(String latitudeDestination) {
        this.latitudeDestination = latitudeDestination;
    }

    @JsonProperty("latitude_source")
    public String getLatitudeSource() {
        return latitudeSource;
    }

    @JsonProperty("latitude_source")
    public void setLatitudeSource(String latitudeSource) {
        this.latitudeSource = latitudeSource;
    }

  public int getLocationEvent() {
    return locationEvent;
  }

  public void setLocationEvent(int locationEvent) {
    this.locationEvent = locationEvent;
  }

  @JsonProperty("longitude_destination")
    public String getLongitudeDestination() {
        return longitudeDestination;
    }

    @JsonProperty("longitude_destination")
    public void setLongitudeDestination(String longitudeDestination) {
        this.longitudeDestination = longitudeDestination;
    }

    @JsonProperty("longitude_source")
    public String getLongitudeSource() {
        return longitudeSource;
    }

    @JsonProperty("longitude_source")
    public void setLongitudeSource(String longitudeSource) {
        this.longitudeSource = longitudeSource;
    }

    public String getOrderAction() {
        return orderAction;
    }

    public void setOrderAction(String orderAction) {
        this.orderAction = orderAction;
    }

    public String getOrderJobId() {
        return orderJobId;
    }

    public void setOrderJobId(String orderJobId) {
        this.orderJobId = orderJobId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

  @JsonProperty("order_priority")
  public Integer getOrderPerDay() {
    return orderPerDay;
  }

  @JsonProperty("order_priority")
  public void setOrderPerDay(Integer orderPerDay) {
    this.orderPerDay = orderPerDay;
  }

  public OrderRunningConfig getOrderRunningConfig() {
    return orderRunningConfig;
  }

  public void setOrderRunningConfig(OrderRunningConfig orderRunningConfig) {
    this.orderRunningConfig = orderRunningConfig;
  }

  public String getOrderType() {
        return orderType;
    }
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @JsonProperty("packages")
    public List<PointPackage> getPackages() {
        return packages;
    }

    @JsonProperty("packages")
    public void setPackages(List<PointPackage> packages) {
        this.packages = packages;
    }

  @JsonProperty("pament_type")
  public String getPamentType() {
      return pamentType;
  }

    @JsonProperty("pament_type")
    public void setPamentType(String pamentType) {
      this.pamentType = pamentType;
  }

  @JsonProperty("plannedKMS")
  public String getPlannedKMS() {
      return plannedKMS;
  }

  @JsonProperty("plannedKMS")
  public void setPlannedKMS(String plannedKMS) {
      this.plannedKMS = plannedKMS;
  }

  @JsonProperty("points")
    public List<Point> getPoints() {
        return points;
    }

    @JsonProperty("points")
    public void setPoints(List<Point> points) {
        this.points = points;
    }

  @JsonProperty("price")
  public float getPrice() {
      return price;
  }

    @JsonProperty("price")
    public void setPrice(float price) {
      this.price = price;
  }

  public String getPriority() {
      return priority;
  }

  public void setPriority(String priority) {
      this.priority = priority;
  }

  public long getProcessCompletedTime() {
        return processCompletedTime;
    }

    public void setProcessCompletedTime(long processCompletedTime) {
        this.processCompletedTime = processCompletedTime;
    }

    public long getProcessStartTime() {
        return processStartTime;
    }

    public void setProcessStartTime(long processStartTime) {
        this.processStartTime = processStartTime;
    }

  public List<ReadyToPickup> getReadyToPickups() {
    return readyToPickups;
  }

  public void setReadyToPickups(List<ReadyToPickup> readyToPickups) {
    this.readyToPickups = readyToPickups;
  }

  public boolean isSeen() {
    return seen;
  }

  public void setSeen(boolean seen) {
    this.seen = seen;
  }

  @JsonProperty("show_scanner")
  public Integer getShowScanner() {
      return showScanner;
  }

  @JsonProperty("show_scanner")
  public void setShowScanner(Integer showScanner) {
      this.showScanner = showScanner;
  }

  @JsonProperty("is_emirates_id")
  public boolean isShowProofDocument() {
    return showProofDocument;
  }

    @JsonProperty("is_emirates_id")
    public void setShowProofDocument(boolean showProofDocument) {
    this.showProofDocument = showProofDocument;
  }

  @JsonProperty("source")
  public String getSource() {
      return source;
  }

  @JsonProperty("source")
  public void setSource(String source) {
      this.source = source;
  }

  @JsonProperty("source_name")
    public String getSourceName() {
        return sourceName;
    }

    @JsonProperty("source_name")
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @JsonProperty("status")
  public String getStatus() {
      return status;
  }

    @JsonProperty("status")
    public void setStatus(String status) {
      this.status = status;
  }

  public String getStatusName() {
    return statusName;
  }

  public void setStatusName(String statusName) {
    this.statusName = statusName;
  }

  public String getStoreArrivalPin() {
      return storeArrivalPin;
  }

  public void setStoreArrivalPin(String storeArrivalPin) {
      this.storeArrivalPin = storeArrivalPin;
  }

  public String getTimezone() {
    return timezone;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public boolean isSignatureFile() {
        return isSignatureFile;
    }

    public void setSignatureFile(boolean signatureFile) {
        isSignatureFile = signatureFile;
    }

    public boolean isDeviceIdCollect() {
        return isDeviceIdCollect;
    }

    public void setDeviceIdCollect(boolean deviceIdCollect) {
        isDeviceIdCollect = deviceIdCollect;
    }

    public String getWhatsAppTemplate() {
        return whatsAppTemplate;
    }

    public void setWhatsAppTemplate(String whatsAppTemplate) {
        this.whatsAppTemplate = whatsAppTemplate;
    }

    @JsonProperty("is_photo_on_pickup")
    public boolean isPhotoOnPickup() {
        return isPhotoOnPickup;
    }

    @JsonProperty("is_photo_on_pickup")
    public void setPhotoOnPickup(boolean photoOnPickup) {
        isPhotoOnPickup = photoOnPickup;
    }

    public String getPackageID() {
      return packageID;
    }

    public void setPackageID(String packageID) {
      this.packageID = packageID;
    }

    /**
     * True only when ccod_partners is non-null and non-empty and pament_type equals CREDIT CARD,
     * ignoring case.
     */
    public boolean isCCODEnabled() {
        // The negated OR makes any single failing check turn the result false. Examples: partners
        // set and pament_type credit card gives true. Partners empty gives false. A null
        // pament_type makes equalsIgnoreCase return false, so the result is false.
        return !(getCcod_partners() == null || getCcod_partners().length() == 0
                || !"CREDIT CARD".equalsIgnoreCase(getPamentType()));
    }
    
    /**
     * Builds a one-line dump of the fields. Strings are wrapped in quotes, nulls print as null,
     * and nested lists and objects use their own toString, so a long points list makes a long
     * line.
     */
    @Override
    public String toString() {
        return "OrderDetailResponse{" +
                "id=" + id +
                ", orderAction='" + orderAction + '\'' +
                ", customStatus='" + customStatus + '\'' +
                ", customer='" + customer + '\'' +
                ", dateAdd='" + dateAdd + '\'' +
                ", description='" + description + '\'' +
                ", destinationName='" + destinationName + '\'' +
                ", distance='" + distance + '\'' +
                ", externalId='" + externalId + '\'' +
                ", isCod=" + isCod +
                ", isPhoto=" + isPhoto +
                ", isReturnItems=" + isReturnItems +
                ", isSign=" + isSign +
                ", latitudeDestination='" + latitudeDestination + '\'' +
                ", latitudeSource='" + latitudeSource + '\'' +
                ", longitudeDestination='" + longitudeDestination + '\'' +
                ", longitudeSource='" + longitudeSource + '\'' +
                ", orderPerDay=" + orderPerDay +
                ", packages=" + packages +
                ", readyToPickups=" + readyToPickups +
                ", pamentType='" + pamentType + '\'' +
                ", points=" + points +
                ", price=" + price +
                ", showScanner=" + showScanner +
                ", sourceName='" + sourceName + '\'' +
                ", status='" + status + '\'' +
                ", clientId='" + clientId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", isPhotoOnPickup=" + isPhotoOnPickup +
                ", additionalInformation='" + additionalInformation + '\'' +
                ", distanceShow='" + distanceShow + '\'' +
                ", plannedKMS='" + plannedKMS + '\'' +
                ", actualKMS='" + actualKMS + '\'' +
                ", orderRunningConfig=" + orderRunningConfig +
                ", statusName='" + statusName + '\'' +
                ", orderJobId='" + orderJobId + '\'' +
                ", processStartTime=" + processStartTime +
                ", processCompletedTime=" + processCompletedTime +
                ", priority='" + priority + '\'' +
                ", seen=" + seen +
                ", estimateAlarm=" + estimateAlarm +
                ", createdAt=" + createdAt +
                ", collectibleAmount=" + collectibleAmount +
                ", collectedAmount='" + collectedAmount + '\'' +
                ", country='" + country + '\'' +
                ", locationEvent=" + locationEvent +
                ", showProofDocument=" + showProofDocument +
                ", source='" + source + '\'' +
                ", transportType='" + transportType + '\'' +
                ", storeArrivalPin='" + storeArrivalPin + '\'' +
                ", isSignatureFile=" + isSignatureFile +
                ", ccod_partners='" + ccod_partners + '\'' +
                ", isEzetapOn=" + isEzetapOn +
                ", allowChangePaymentMethod=" + allowChangePaymentMethod +
                ", compliancePickupOn=" + compliancePickupOn +
                ", complianceDeliveryOn=" + complianceDeliveryOn +
                ", arrivedForPickupCheck='" + arrivedForPickupCheck + '\'' +
                ", arrivedForPickupRadius=" + arrivedForPickupRadius +
                ", isDeviceIdCollect=" + isDeviceIdCollect +
                '}';
    }
}
