package com.evvevo.partyscenes.models;

import java.util.List;

/**
 * Gson bean for a host's menu pages: each MENU entry names one menu image, relative to
 * MENUURL.
 */
public class MenuNewModel {

    private String RESULT;
    private String MENUURL;
    private List<MENUBean> MENU;

    public String getRESULT() {
        return RESULT;
    }

    public String getMENUURL() {
        return MENUURL;
    }

    public List<MENUBean> getMENU() {
        return MENU;
    }

    public static class MENUBean {

        private String menu;

        public String getMenu() {
            return menu;
        }
    }
}
