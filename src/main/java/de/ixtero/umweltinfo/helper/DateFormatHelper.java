package de.ixtero.umweltinfo.helper;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatiert die Zeitangaben des Dienstes und der App für die Anzeige (deutsch).
 */
public class DateFormatHelper {

    /**
     * Format der Zeitangaben des Dienstes, z.B. "2024-05-01T14:30:00+02:00".
     */
    private static final String SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX";

    /**
     * Format des Ladezeitpunkts im Dashboard, z.B. "01.05.2024, 14:30 Uhr".
     */
    private static final String DISPLAY_DATE_PATTERN = "dd.MM.yyyy', 'HH:mm 'Uhr'";

    /**
     * Liest eine Zeitangabe des Dienstes und gibt sie im gewünschten Format aus, in der Zeitzone
     * des Geräts; z.B. "2024-05-01T14:30:00+02:00" mit "dd.MM.yyyy', 'HH:mm" ergibt
     * "01.05.2024, 14:30".
     *
     * @param serverDate    Zeitangabe des Dienstes
     * @param targetPattern Muster der Ausgabe (SimpleDateFormat)
     * @return die formatierte Zeitangabe, oder serverDate unverändert, wenn sie nicht lesbar ist
     */
    public static String reformatDateString(String serverDate, String targetPattern) {
        try {
            Date date = new SimpleDateFormat(SERVER_DATE_PATTERN, Locale.GERMAN).parse(serverDate);
            return new SimpleDateFormat(targetPattern, Locale.GERMAN).format(date);
        } catch (ParseException e) {
            Log.w("DateFormatHelper", "Unparseable date: " + serverDate);
            return serverDate;
        }
    }

    /**
     * @param date Zeitpunkt
     * @return der Zeitpunkt als "dd.MM.yyyy, HH:mm Uhr"
     */
    public static String buildDateString(Date date) {
        return new SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.GERMAN).format(date);
    }
}
