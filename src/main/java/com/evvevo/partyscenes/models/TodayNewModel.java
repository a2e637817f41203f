/*
 * Holds one record made of five top-level String values and two lists, and the elements of both
 * lists use the nested id/name/images type. Each field is reached only through its getter/setter
 * pair, with no validation, defaults or copying, so every value stays null until its setter runs.
 */
package com.evvevo.partyscenes.models;

import java.util.List;

public class TodayNewModel {

    private String RESULT;
    private String EVENTURL;
    private String MUSICURL;
    private String HAPPYHOUR;
    private String HPYHRCURL;
    /**
     * EVENTS and MUSICTYPE use the same element type, so an entry in either list carries exactly
     * an id, a name and an images string.
     */
    private List<EVENTSBean> EVENTS;
    private List<EVENTSBean> MUSICTYPE;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public String getEVENTURL() {
        return EVENTURL;
    }

    public void setEVENTURL(String EVENTURL) {
        this.EVENTURL = EVENTURL;
    }

    public String getMUSICURL() {
        return MUSICURL;
    }

    public void setMUSICURL(String MUSICURL) {
        this.MUSICURL = MUSICURL;
    }

    public String getHAPPYHOUR() {
        return HAPPYHOUR;
    }

    public void setHAPPYHOUR(String HAPPYHOUR) {
        this.HAPPYHOUR = HAPPYHOUR;
    }

    public String getHPYHRCURL() {
        return HPYHRCURL;
    }

    public void setHPYHRCURL(String HPYHRCURL) {
        this.HPYHRCURL = HPYHRCURL;
    }

    public List<EVENTSBean> getEVENTS() {
        return EVENTS;
    }

    /**
     * The list reference is stored as passed in, so later changes a caller makes to that list show
     * through getEVENTS.
     */
    public void setEVENTS(List<EVENTSBean> EVENTS) {
        this.EVENTS = EVENTS;
    }

    public List<EVENTSBean> getMUSICTYPE() {
        return MUSICTYPE;
    }

    public void setMUSICTYPE(List<EVENTSBean> MUSICTYPE) {
        this.MUSICTYPE = MUSICTYPE;
    }

    public static class EVENTSBean {

        private String id;
        private String name;
        private String images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
