package de.ixtero.umweltinfo.helper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formatiert Messwerte für die Anzeige (deutsch).
 */
public class DecimalFormatHelper {

    /**
     * Deutsches Zahlenformat mit Tausenderpunkt und höchstens zwei Nachkommastellen, z.B. 1234.5
     * ergibt "1.234,5" und 312.456 ergibt "312,46".
     *
     * @param value der Wert
     * @return der formatierte Wert, "-" für null
     */
    public static String buildDecimalString(Double value) {
        if (value == null) {
            return "-";
        }
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.GERMAN));
        return format.format(value);
    }
}
