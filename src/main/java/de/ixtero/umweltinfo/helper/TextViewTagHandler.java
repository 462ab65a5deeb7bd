package de.ixtero.umweltinfo.helper;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Stellt HTML-Listen (ul/li) in TextViews dar: jeder Listeneintrag beginnt in einer neuen Zeile
 * mit einem Aufzählungszeichen. Html ruft den Handler nur für Tags, die es nicht selbst kennt.
 */
public class TextViewTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("li") && opening) {
            startNewLine(output);
            output.append("\u2022 ");
        } else if (tag.equalsIgnoreCase("ul") && !opening) {
            startNewLine(output);
        }
    }

    private void startNewLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }
    }
}
