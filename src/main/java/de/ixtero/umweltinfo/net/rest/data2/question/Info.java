package de.ixtero.umweltinfo.net.rest.data2.question;

/**
 * One info typegroup asked for in a Question, e.g. "ozon", "wbi5" or a station's typegroup.
 */
public class Info {

    private String typegroup;

    public void setTypegroup(String typegroup) {
        this.typegroup = typegroup;
    }

}
