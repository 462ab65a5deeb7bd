/*
 * Builds an AirQualityData holding only the sulfur-dioxide value, color and chart URL; ozone and
 * fine-dust fields stay null.
 */
package de.ixtero.umweltinfo.helper;

public class AirQualityDataSulfurDioxid extends AirQualityData
{
    public AirQualityDataSulfurDioxid(String headline, String place, String date, Integer sulfurDioxid, String sulfurDioxidColor, String sulfurDioxidChartUrl) {
        super(headline, place, date, null, null, null, null, null, null, sulfurDioxid, sulfurDioxidColor, sulfurDioxidChartUrl);
    }
}
