/*
 * Builds an AirQualityData holding only the fine-dust value, color and chart URL; the other
 * pollutant fields stay null.
 */
package de.ixtero.umweltinfo.helper;

public class AirQualityDataFineDust extends AirQualityData
{
    public AirQualityDataFineDust(String headline, String place, String date, Integer fineDust, String fineDustColor, String fineDustChartUrl) {
        super(headline, place, date, null, null, null, fineDust, fineDustColor, fineDustChartUrl, null, null, null);
    }
}
