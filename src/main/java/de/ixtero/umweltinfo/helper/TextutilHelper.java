/*
 * Builds a subject such as App "X": A B from app name, title and place, and writes the place only
 * once when the title equals it; siteTitle must not be null, because equals is called on it.
 */
package de.ixtero.umweltinfo.helper;

public class TextutilHelper {

    public static String buildMailSubject(String appName, String siteTitle, String localName) {

        StringBuilder subject = new StringBuilder();
        subject.append("App ");
        subject.append("\"" + appName + "\"");
        subject.append(": ");
        if (siteTitle.equals(localName)) {
            subject.append(localName);
        } else {
            subject.append(siteTitle + " " + localName);
        }
        return subject.toString();
    }
}
