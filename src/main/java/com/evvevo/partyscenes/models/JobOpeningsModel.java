package com.evvevo.partyscenes.models;

import java.io.Serializable;
import java.util.List;

/**
 * Gson bean for jobopenings.php.
 */
public class JobOpeningsModel {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Sent to WeAreHiringFormPageActivity in the Serializable "jobs_array" list.
     */
    public static class DATABean implements Serializable {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
