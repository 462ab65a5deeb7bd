/*
 * Builds an AirQualityData with only the ozone triple set; the int value is boxed into Integer.
 */
package de.ixtero.umweltinfo.helper;

public class AirQualityDataOzon extends AirQualityData
{
    public AirQualityDataOzon(String headline, String place, String date, int ozone, String ozoneColor, String ozoneChartUrl) {
        super(headline, place, date, ozone, ozoneColor, ozoneChartUrl, null, null, null, null, null, null);
    }
}
