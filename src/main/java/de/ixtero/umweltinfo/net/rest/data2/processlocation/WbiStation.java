package de.ixtero.umweltinfo.net.rest.data2.processlocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Forest fire (WBI) station; its id is appended to the "wbi" typegroup of the question.
 */
public class WbiStation {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
