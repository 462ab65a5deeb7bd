package de.ixtero.umweltinfo.database;

/**
 * Eintrag des Navigationsmenüs. Das Symbol ist entweder eine Drawable-Ressource oder ein Zeichen
 * der Symbolschrift; getIconId ist -1, wenn ein Zeichen angegeben wurde, getIcon ist null, wenn
 * eine Ressource angegeben wurde.
 */
public class AppMenuItem {

    private final int id;
    private final int iconId;
    private final String icon;
    private final String title;

    public AppMenuItem(int id, int iconId, String title) {
        this.id = id;
        this.iconId = iconId;
        this.icon = null;
        this.title = title;
    }

    public AppMenuItem(int id, String icon, String title) {
        this.id = id;
        this.iconId = -1;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
