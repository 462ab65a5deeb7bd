/*
 * Serializable value object holding the many optional fields one info or warning entry can carry:
 * texts, colour strings, numbers, links, a station list and nested KlassenWCm limits. Every field
 * is read and written through plain accessors without checks, so null means a value was absent and
 * callers must test for it. An open map holds named entries beyond the declared fields and is
 * filled through setAdditionalProperty. Several fields have a getter only and are never assigned
 * by this class itself.
 */
package de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos;

import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Station;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and instances serialized before then fail with
 * InvalidClassException. Nested values must be serializable too: KlassenWCm implements
 * Serializable, while list elements and map values are only checked when the object is written.
 */
@SuppressWarnings("SpellCheckingInspection")
public class Data implements Serializable {

    private String lawLink;
    private String station;
    /**
     * wbi and wbiColor are separate fields, and nothing here keeps the number and the colour
     * string consistent, so whoever fills one has to fill the other to match.
     */
    private Integer wbi;
    private String wbiColor;
    /**
     * mapUrl and mapUrl1 to mapUrl3 are four independent single links, unrelated in code to the
     * mapsUrls list below, so code reading maps decides itself which source to use.
     */
    private String mapUrl;
    private String mapUrl1;
    private String mapUrl2;
    private String mapUrl3;
    private String legendUrl;
    private String region;
    /**
     * gso and gsu are boxed Integer, like every whole-number field here: they are null when
     * absent, and auto-unboxing a null into int throws NullPointerException.
     */
    private Integer gso;
    private Integer gsu;
    private String vorspanntext;
    private String tagesverlauf;
    private String hangrichtungenTitel;
    private String hangrichtungenText;
    private String hangrichtungenTextUnten;
    private String beurteilungTitel;
    private String beurteilungTitelAb1;
    private String beurteilung;
    private String beurteilungAb1;
    private String beurteilungAb2;
    private String beurteilungAb3;
    private String schneedeckeTitel;
    private String schneedeckeText;
    private String hinweiseTitel;
    private String hinweiseText;
    private String textZonierungOben;
    private String textZonierungUnten;
    private String textZonierungUntenN;
    private String textZonierungObenN;
    private String description;
    /**
     * Each of the o3, pm10 and no2 prefixes has a matching _mv Integer plus _chart, _text and
     * _color Strings. o3_1h_mv is declared further down, so the four fields of one prefix are
     * grouped by name rather than by position.
     */
    private Integer pm10_24h_mv;
    private Integer no2_1h_mv;
    private String o3_1h_chart;
    private String pm10_24h_chart;
    private String no2_1h_chart;
    private String o3_1h_text;
    private String o3_1h_color;
    private String pm10_24h_text;
    private String pm10_24h_color;
    private String no2_1h_text;
    private String no2_1h_color;
    private Integer o3_1h_mv;
    private String identifier;
    private String event;
    private String eventCode;
    private String headline;
    private String waterbody;
    private Integer klasse;
    private String klasseName;
    private String klasseDesc;
    private String level;
    /**
     * The field is named klassen_w_cm, but its accessors are getKlassenWCm and setKlassenWCm, so a
     * mapper working on fields sees a different key than one working on bean properties. The same
     * holds for pegel_cm, pegel_einheit and durchfluss_m3s.
     */
    private KlassenWCm klassen_w_cm;
    private String charturl;
    private Integer pegel_cm;
    /**
     * pegel is a Double and pegel_cm an Integer. Both are stored as given, and no conversion
     * between them happens in this class.
     */
    private Double pegel;
    private String pegel_einheit;
    private Double durchfluss_m3s;
    /**
     * A boxed Boolean has three states: true, false, and null for absent. Test it with
     * Boolean.TRUE.equals(...) rather than by unboxing.
     */
    private Boolean season;
    /**
     * lkA starts as an empty list, so getLkA returns non-null unless setLkA(null) was called.
     * mapsUrls, by contrast, starts as null.
     */
    private List<String> lkA = new ArrayList<>();
    // Zusätzliche Werte
    private String textZonierungObenT1;
    /**
     * The T1, T2 and X zoning texts sit beside textZonierungOben, textZonierungUnten and their N
     * variants. This class ties none of them to the others, so the code reading them chooses which
     * one applies.
     */
    private String textZonierungObenT2;
    private String textZonierungUntenT1;
    private String textZonierungUntenT2;
    private String textZonierungX;

    /**
     * Liste mit mehreren URLs zum Anzeigen.
     */
    private List<MapsUrl> mapsUrls = null;

    /**
     * Farbe der HND-Warnung
     */
    private String hndColor;
    /**
     * Farbe der Ozonwarnung
     */
    private String ozonColor;
    /**
     * Farbe der Wetterwarnung
     */
    private String weatherColor;
    /**
     * Farbe der Niedrigwasserwarnung
     */
    private String lowwaterColor;

    // Werte der Warnungen
    private String instruction;
    /**
     * senderName, like instruction, altitude, published, stationen, head, date, text1 and text2,
     * has a getter but no setter. This class never assigns these fields, so they stay null unless
     * something writes fields directly, such as reflection-based or Java deserialization.
     */
    private String senderName;
    /**
     * Höhe in Metern, ab der eine Unwetterwarnung gilt.
     */
    private Integer altitude;
    /**
     * published is kept as the raw String, and no date parsing or format check happens here; the
     * same applies to date.
     */
    private String published;
    /**
     * Messstationen der Ozonwarnung mit ihren Werten.
     */
    private List<Station> stationen;
    private String head;
    private String date;
    private String text1;
    private String text2;

    /**
     * Unbestimmte Elemente.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * From here on, each accessor pair reads or writes its field directly, with no validation and
     * no copying of passed references.
     */
    public String getLawLink() {
        return lawLink;
    }

    public void setLawLink(String lawLink) {
        this.lawLink = lawLink;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public Integer getWbi() {
        return wbi;
    }

    public void setWbi(Integer wbi) {
        this.wbi = wbi;
    }

    public String getWbiColor() {
        return wbiColor;
    }

    public void setWbiColor(String wbiColor) {
        this.wbiColor = wbiColor;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public String getLegendUrl() {
        return legendUrl;
    }

    public void setLegendUrl(String legendUrl) {
        this.legendUrl = legendUrl;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getGso() {
        return gso;
    }

    public void setGso(Integer gso) {
        this.gso = gso;
    }

    public Integer getGsu() {
        return gsu;
    }

    public void setGsu(Integer gsu) {
        this.gsu = gsu;
    }

    public String getVorspanntext() {
        return vorspanntext;
    }

    public void setVorspanntext(String vorspanntext) {
        this.vorspanntext = vorspanntext;
    }

    public String getTagesverlauf() {
        return tagesverlauf;
    }

    public void setTagesverlauf(String tagesverlauf) {
        this.tagesverlauf = tagesverlauf;
    }

    public String getHangrichtungenTitel() {
        return hangrichtungenTitel;
    }

    public void setHangrichtungenTitel(String hangrichtungenTitel) {
        this.hangrichtungenTitel = hangrichtungenTitel;
    }

    public String getHangrichtungenText() {
        return hangrichtungenText;
    }

    public void setHangrichtungenText(String hangrichtungenText) {
        this.hangrichtungenText = hangrichtungenText;
    }

    public String getHangrichtungenTextUnten() {
        return hangrichtungenTextUnten;
    }

    public void setHangrichtungenTextUnten(String hangrichtungenTextUnten) {
        this.hangrichtungenTextUnten = hangrichtungenTextUnten;
    }

    public String getBeurteilungTitel() {
        return beurteilungTitel;
    }

    public void setBeurteilungTitel(String beurteilungTitel) {
        this.beurteilungTitel = beurteilungTitel;
    }

    public String getBeurteilungTitelAb1() {
        return beurteilungTitelAb1;
    }

    public void setBeurteilungTitelAb1(String beurteilungTitelAb1) {
        this.beurteilungTitelAb1 = beurteilungTitelAb1;
    }

    public String getBeurteilung() {
        return beurteilung;
    }

    public void setBeurteilung(String beurteilung) {
        this.beurteilung = beurteilung;
    }

    public String getBeurteilungAb1() {
        return beurteilungAb1;
    }

    public void setBeurteilungAb1(String beurteilungAb1) {
        this.beurteilungAb1 = beurteilungAb1;
    }

    public String getBeurteilungAb2() {
        return beurteilungAb2;
    }

    public void setBeurteilungAb2(String beurteilungAb2) {
        this.beurteilungAb2 = beurteilungAb2;
    }

    public String getBeurteilungAb3() {
        return beurteilungAb3;
    }

    public void setBeurteilungAb3(String beurteilungAb3) {
        this.beurteilungAb3 = beurteilungAb3;
    }

    public String getSchneedeckeTitel() {
        return schneedeckeTitel;
    }

    public void setSchneedeckeTitel(String schneedeckeTitel) {
        this.schneedeckeTitel = schneedeckeTitel;
    }

    public String getSchneedeckeText() {
        return schneedeckeText;
    }

    public void setSchneedeckeText(String schneedeckeText) {
        this.schneedeckeText = schneedeckeText;
    }

    public String getHinweiseTitel() {
        return hinweiseTitel;
    }

    public void setHinweiseTitel(String hinweiseTitel) {
        this.hinweiseTitel = hinweiseTitel;
    }

    public String getHinweiseText() {
        return hinweiseText;
    }

    public void setHinweiseText(String hinweiseText) {
        this.hinweiseText = hinweiseText;
    }

    public String getTextZonierungOben() {
        return textZonierungOben;
    }

    public void setTextZonierungOben(String textZonierungOben) {
        this.textZonierungOben = textZonierungOben;
    }

    public String getTextZonierungUnten() {
        return textZonierungUnten;
    }

    public void setTextZonierungUnten(String textZonierungUnten) {
        this.textZonierungUnten = textZonierungUnten;
    }

    public String getTextZonierungUntenN() {
        return textZonierungUntenN;
    }

    public void setTextZonierungUntenN(String textZonierungUntenN) {
        this.textZonierungUntenN = textZonierungUntenN;
    }

    public String getTextZonierungObenN() {
        return textZonierungObenN;
    }

    public void setTextZonierungObenN(String textZonierungObenN) {
        this.textZonierungObenN = textZonierungObenN;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the boxed value, so assigning it to an int throws NullPointerException when the
     * value was absent.
     */
    public Integer getPm10_24h_mv() {
        return pm10_24h_mv;
    }

    public void setPm10_24h_mv(Integer pm10_24h_mv) {
        this.pm10_24h_mv = pm10_24h_mv;
    }

    public Integer getNo2_1h_mv() {
        return no2_1h_mv;
    }

    public void setNo2_1h_mv(Integer no2_1h_mv) {
        this.no2_1h_mv = no2_1h_mv;
    }

    public String getO3_1h_chart() {
        return o3_1h_chart;
    }

    public void setO3_1h_chart(String o3_1h_chart) {
        this.o3_1h_chart = o3_1h_chart;
    }

    public String getPm10_24h_chart() {
        return pm10_24h_chart;
    }

    public void setPm10_24h_chart(String pm10_24h_chart) {
        this.pm10_24h_chart = pm10_24h_chart;
    }

    public String getNo2_1h_chart() {
        return no2_1h_chart;
    }

    public void setNo2_1h_chart(String no2_1h_chart) {
        this.no2_1h_chart = no2_1h_chart;
    }

    public String getO3_1h_text() {
        return o3_1h_text;
    }

    public void setO3_1h_text(String o3_1h_text) {
        this.o3_1h_text = o3_1h_text;
    }

    public String getO3_1h_color() {
        return o3_1h_color;
    }

    public void setO3_1h_color(String o3_1h_color) {
        this.o3_1h_color = o3_1h_color;
    }

    public String getPm10_24h_text() {
        return pm10_24h_text;
    }

    public void setPm10_24h_text(String pm10_24h_text) {
        this.pm10_24h_text = pm10_24h_text;
    }

    public String getPm10_24h_color() {
        return pm10_24h_color;
    }

    public void setPm10_24h_color(String pm10_24h_color) {
        this.pm10_24h_color = pm10_24h_color;
    }

    public String getNo2_1h_text() {
        return no2_1h_text;
    }

    public void setNo2_1h_text(String no2_1h_text) {
        this.no2_1h_text = no2_1h_text;
    }

    public String getNo2_1h_color() {
        return no2_1h_color;
    }

    public void setNo2_1h_color(String no2_1h_color) {
        this.no2_1h_color = no2_1h_color;
    }

    /**
     * Returns the live map, not a copy, so puts through the returned reference change this object.
     * After setAdditionalProperties(null) it returns null.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Replaces the map reference as given, so the caller's map is shared from then on. Passing
     * null makes a later setAdditionalProperty throw NullPointerException.
     */
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public Integer getO3_1h_mv() {
        return o3_1h_mv;
    }

    public void setO3_1h_mv(Integer o3_1h_mv) {
        this.o3_1h_mv = o3_1h_mv;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getWaterbody() {
        return waterbody;
    }

    public void setWaterbody(String waterbody) {
        this.waterbody = waterbody;
    }

    /**
     * klasse is an Integer, while klasseName and klasseDesc are Strings. Nothing here checks that
     * the three agree, or how the number relates to the four values in KlassenWCm.
     */
    public Integer getKlasse() {
        return klasse;
    }

    public void setKlasse(Integer klasse) {
        this.klasse = klasse;
    }

    public String getKlasseName() {
        return klasseName;
    }

    public void setKlasseName(String klasseName) {
        this.klasseName = klasseName;
    }

    public String getKlasseDesc() {
        return klasseDesc;
    }

    public void setKlasseDesc(String klasseDesc) {
        this.klasseDesc = klasseDesc;
    }

    public KlassenWCm getKlassenWCm() {
        return klassen_w_cm;
    }

    public void setKlassenWCm(KlassenWCm klassenWCm) {
        this.klassen_w_cm = klassenWCm;
    }

    public String getCharturl() {
        return charturl;
    }

    public void setCharturl(String charturl) {
        this.charturl = charturl;
    }

    public Integer getPegelCm() {
        return pegel_cm;
    }

    public void setPegelCm(Integer pegelCm) {
        this.pegel_cm = pegelCm;
    }

    public Double getPegel() {
        return pegel;
    }

    public void setPegel(Double pegel) {
        this.pegel = pegel;
    }

    public String getPegelEinheit() {
        return pegel_einheit;
    }

    public void setPegelEinheit(String pegelEinheit) {
        this.pegel_einheit = pegelEinheit;
    }

    public Double getDurchflussM3s() {
        return durchfluss_m3s;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setDurchflussM3s(Double durchflussM3s) {
        this.durchfluss_m3s = durchflussM3s;
    }

    /**
     * Stores into whatever map is current using put, so a repeated name replaces the earlier
     * value. The initial map is a HashMap, so its iteration order does not follow insertion.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public Boolean getSeason() {
        return season;
    }

    public void setSeason(Boolean season) {
        this.season = season;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's list.
     */
    public List<String> getLkA() {
        return lkA;
    }

    /**
     * Keeps the caller's list reference, and passing null removes the empty-list default.
     */
    public void setLkA(List<String> lkA) {
        this.lkA = lkA;
    }

    public String getTextZonierungObenT1() {
        return textZonierungObenT1;
    }

    public void setTextZonierungObenT1(String textZonierungObenT1) {
        this.textZonierungObenT1 = textZonierungObenT1;
    }

    public String getTextZonierungObenT2() {
        return textZonierungObenT2;
    }

    public void setTextZonierungObenT2(String textZonierungObenT2) {
        this.textZonierungObenT2 = textZonierungObenT2;
    }

    public String getTextZonierungUntenT1() {
        return textZonierungUntenT1;
    }

    public void setTextZonierungUntenT1(String textZonierungUntenT1) {
        this.textZonierungUntenT1 = textZonierungUntenT1;
    }

    public String getTextZonierungUntenT2() {
        return textZonierungUntenT2;
    }

    public void setTextZonierungUntenT2(String textZonierungUntenT2) {
        this.textZonierungUntenT2 = textZonierungUntenT2;
    }

    public String getTextZonierungX() {
        return textZonierungX;
    }

    public void setTextZonierungX(String textZonierungX) {
        this.textZonierungX = textZonierungX;
    }

    /**
     * Can return null, because mapsUrls has no default and only setMapsUrls assigns it.
     */
    public List<MapsUrl> getMapsUrls() {
        return mapsUrls;
    }

    public void setMapsUrls(List<MapsUrl> mapsUrls) {
        this.mapsUrls = mapsUrls;
    }

    public String getMapUrl1() {
        return mapUrl1;
    }

    public void setMapUrl1(String mapUrl1) {
        this.mapUrl1 = mapUrl1;
    }

    public String getMapUrl2() {
        return mapUrl2;
    }

    public void setMapUrl2(String mapUrl2) {
        this.mapUrl2 = mapUrl2;
    }

    public String getMapUrl3() {
        return mapUrl3;
    }

    public void setMapUrl3(String mapUrl3) {
        this.mapUrl3 = mapUrl3;
    }

    public String getHndColor() {
        return hndColor;
    }

    public void setHndColor(String hndColor) {
        this.hndColor = hndColor;
    }

    public String getOzonColor() {
        return ozonColor;
    }

    public void setOzonColor(String ozonColor) {
        this.ozonColor = ozonColor;
    }

    public String getWeatherColor() {
        return weatherColor;
    }

    public void setWeatherColor(String weatherColor) {
        this.weatherColor = weatherColor;
    }

    public String getLowwaterColor() {
        return lowwaterColor;
    }

    public void setLowwaterColor(String lowwaterColor) {
        this.lowwaterColor = lowwaterColor;
    }

    /**
     * The getter-only fields start here; no method of this class writes the fields these methods
     * read.
     */
    public String getInstruction() {
        return instruction;
    }

    public String getSenderName() {
        return senderName;
    }

    public Integer getAltitude() {
        return altitude;
    }

    public String getPublished() {
        return published;
    }

    /**
     * Returns the stored station list or null. Unlike lkA, there is no setter and no default empty
     * list.
     */
    public List<Station> getStationen() {
        return stationen;
    }

    public String getHead() {
        return head;
    }

    public String getDate() {
        return date;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}
