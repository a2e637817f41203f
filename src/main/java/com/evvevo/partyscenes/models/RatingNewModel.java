package com.evvevo.partyscenes.models;

/**
 * Gson bean for the reviewhost.php answer. Only RESULT is compared; HOSTREVIEW and
 * USERIMAGEURL are read but not used.
 */
public class RatingNewModel {

    private String RESULT;
    private String HOSTREVIEW;
    private String USERIMAGEURL;

    public String getRESULT() {
        return RESULT;
    }

    public String getHOSTREVIEW() {
        return HOSTREVIEW;
    }

    public String getUSERIMAGEURL() {
        return USERIMAGEURL;
    }
}
