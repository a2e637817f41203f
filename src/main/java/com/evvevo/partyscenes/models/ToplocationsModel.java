package com.evvevo.partyscenes.models;

import java.util.List;

/**
 * Gson bean for toplocationes.php: the names of the areas offered as location filters.
 */
public class ToplocationsModel {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
