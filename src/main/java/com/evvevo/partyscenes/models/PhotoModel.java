/*
 * Holds a photo result: a result string, two URL strings and two lists of IMAGESBean, where each
 * bean carries only a name. All fields start null and are stored and returned by reference, with
 * no parsing or copying.
 */
package com.evvevo.partyscenes.models;

import java.util.List;

public class PhotoModel {

    private String RESULT;
    private String HOSTIMAGEURL;
    private String IMAGESFROMUSERURL;
    /**
     * IMAGES and IMAGESFROMUSER share the element type IMAGESBean, so a bean can move from one
     * list to the other. Each list stays null until set.
     */
    private List<IMAGESBean> IMAGES;
    private List<IMAGESBean> IMAGESFROMUSER;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public String getHOSTIMAGEURL() {
        return HOSTIMAGEURL;
    }

    public void setHOSTIMAGEURL(String HOSTIMAGEURL) {
        this.HOSTIMAGEURL = HOSTIMAGEURL;
    }

    public String getIMAGESFROMUSERURL() {
        return IMAGESFROMUSERURL;
    }

    public void setIMAGESFROMUSERURL(String IMAGESFROMUSERURL) {
        this.IMAGESFROMUSERURL = IMAGESFROMUSERURL;
    }

    public List<IMAGESBean> getIMAGES() {
        return IMAGES;
    }

    public void setIMAGES(List<IMAGESBean> IMAGES) {
        this.IMAGES = IMAGES;
    }

    public List<IMAGESBean> getIMAGESFROMUSER() {
        return IMAGESFROMUSER;
    }

    public void setIMAGESFROMUSER(List<IMAGESBean> IMAGESFROMUSER) {
        this.IMAGESFROMUSER = IMAGESFROMUSER;
    }

    public static class IMAGESBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
