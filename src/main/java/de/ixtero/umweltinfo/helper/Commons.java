package de.ixtero.umweltinfo.helper;

import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;

import java.util.Date;

/**
 * Gemeinsamer Zustand der Oberfläche während der Laufzeit der App.
 */
public class Commons {

    /**
     * Gesetzt, wenn die Orte oder ihre Einstellungen geändert wurden und das Dashboard neu geladen
     * werden muss.
     */
    public static boolean dataChanged = false;

    /**
     * Zeitpunkt des letzten erfolgreichen Ladens der Infos und Warnungen, null vor dem ersten.
     */
    public static Date lastRefreshDate = null;

    private static InfosWarningsSearchResult loadedInfosWarningsResults = null;

    /**
     * Merkt sich die zuletzt geladenen Infos und Warnungen; null vergisst sie.
     */
    public static void rememberInfosWarningsResults(InfosWarningsSearchResult results) {
        loadedInfosWarningsResults = results;
    }

    /**
     * @return die zuletzt gemerkten Infos und Warnungen oder null
     */
    public static InfosWarningsSearchResult getLoadedInfosWarningsResults() {
        return loadedInfosWarningsResults;
    }
}
