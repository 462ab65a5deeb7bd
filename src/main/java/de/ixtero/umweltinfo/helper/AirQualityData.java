/*
 * Serializable record for one air-quality reading: a headline, a place and a date string, plus a
 * value, a color string and a chart URL for each of ozone, fine dust and sulfur dioxide. The three
 * subclasses each fill one pollutant and pass null for the other two, so which group is set
 * depends on the subclass used. Every field has a setter and can change after construction.
 */
package de.ixtero.umweltinfo.helper;

import java.io.Serializable;

public class AirQualityData implements Serializable
{
    private String headline;
    private String place;
    private String date;
    /**
     * Integer rather than int, so an absent pollutant can be null.
     */
    private Integer ozone;
    private String ozoneColor;
    private String ozoneChartUrl;
    private Integer fineDust;
    private String fineDustColor;
    private String fineDustChartUrl;
    private Integer sulfurDioxid;
    private String sulfurDioxidColor;
    private String sulfurDioxidChartUrl;

    public static final String ADDITIONAL_NAME_KEY = "NAME";
    public static final String ADDITIONAL_DATA_KEY = "DATA";

    /**
     * Arguments come as headline, place and date, then one value, color and chart URL triple per
     * pollutant, in the order ozone, fine dust, sulfur dioxide.
     */
    public AirQualityData(String headline, String place, String date,
                          Integer ozone, String ozoneColor, String ozoneChartUrl,
                          Integer fineDust, String fineDustColor, String fineDustChartUrl,
                          Integer sulfurDioxid, String sulfurDioxidColor, String sulfurDioxidChartUrl) {
        this.headline = headline;
        this.place = place;
        this.ozone = ozone;
        this.ozoneColor = ozoneColor;
        this.ozoneChartUrl = ozoneChartUrl;
        this.fineDust = fineDust;
        this.fineDustColor = fineDustColor;
        this.fineDustChartUrl = fineDustChartUrl;
        this.sulfurDioxid = sulfurDioxid;
        this.sulfurDioxidColor = sulfurDioxidColor;
        this.sulfurDioxidChartUrl = sulfurDioxidChartUrl;
        this.date = date;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    /**
     * Unboxes the field, so it throws NullPointerException when ozone is null, for example on an
     * AirQualityDataFineDust or an AirQualityDataSulfurDioxid.
     */
    public int getOzone() {
        return ozone;
    }

    /**
     * Because it takes an int, this setter can never set the value back to null.
     */
    public void setOzone(int ozone) {
        this.ozone = ozone;
    }

    public String getOzoneColor() {
        return ozoneColor;
    }

    public void setOzoneColor(String ozoneColor) {
        this.ozoneColor = ozoneColor;
    }

    public String getOzoneChartUrl() {
        return ozoneChartUrl;
    }

    public void setOzoneChartUrl(String ozoneChartUrl) {
        this.ozoneChartUrl = ozoneChartUrl;
    }

    /**
     * Same unboxing as getOzone: a null fine-dust value, as on the ozone or sulfur-dioxide
     * subclasses, throws NullPointerException.
     */
    public int getFineDust() {
        return fineDust;
    }

    public void setFineDust(int fineDust) {
        this.fineDust = fineDust;
    }

    public String getFineDustColor() {
        return fineDustColor;
    }

    public void setFineDustColor(String fineDustColor) {
        this.fineDustColor = fineDustColor;
    }

    public String getFineDustChartUrl() {
        return fineDustChartUrl;
    }

    public void setFineDustChartUrl(String fineDustChartUrl) {
        this.fineDustChartUrl = fineDustChartUrl;
    }

    /**
     * Throws NullPointerException when sulfurDioxid is null, as on the ozone and fine-dust
     * subclasses.
     */
    public int getSulfurDioxid() {
        return sulfurDioxid;
    }

    public void setSulfurDioxid(int sulfurDioxid) {
        this.sulfurDioxid = sulfurDioxid;
    }

    public String getSulfurDioxidColor() {
        return sulfurDioxidColor;
    }

    public void setSulfurDioxidColor(String sulfurDioxidColor) {
        this.sulfurDioxidColor = sulfurDioxidColor;
    }

    public String getSulfurDioxidChartUrl() {
        return sulfurDioxidChartUrl;
    }

    public void setSulfurDioxidChartUrl(String sulfurDioxidChartUrl) {
        this.sulfurDioxidChartUrl = sulfurDioxidChartUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
