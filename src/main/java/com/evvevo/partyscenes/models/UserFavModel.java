/*
 * Holds a three-level data tree. The top object has two Strings and a list of entries. Each entry
 * holds one detail object, five Strings and ten lists of small nested record types. Every class is
 * a plain getter/setter holder with no constructor logic, validation or copying, so every field
 * reads null until its setter is called. Lists and nested objects are stored and returned by
 * reference, so changes made through a returned list or object show up in this model.
 */
package com.evvevo.partyscenes.models;

import java.util.List;

public class UserFavModel {

    /**
     * All three top-level values start null, because there is no explicit constructor or
     * initializer. A caller that reads RESULT or HOSTURL must handle null and must itself turn the
     * text into any flag or number it needs.
     */
    private String RESULT;
    private String HOSTURL;
    /**
     * A null FAVHOSTS and an empty list are different states here. Code that loops over
     * getFAVHOSTS must check for null first, or it throws NullPointerException.
     */
    private List<FAVHOSTSBean> FAVHOSTS;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public String getHOSTURL() {
        return HOSTURL;
    }

    public void setHOSTURL(String HOSTURL) {
        this.HOSTURL = HOSTURL;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through this
     * reference changes what every later caller of getFAVHOSTS sees.
     */
    public List<FAVHOSTSBean> getFAVHOSTS() {
        return FAVHOSTS;
    }

    public void setFAVHOSTS(List<FAVHOSTSBean> FAVHOSTS) {
        this.FAVHOSTS = FAVHOSTS;
    }

    /**
     * One element of FAVHOSTS. It is a static nested class, so it can be built with new
     * UserFavModel.FAVHOSTSBean() without an outer UserFavModel instance. Its ten list fields are
     * set independently, so any of them may be null while others are filled.
     */
    public static class FAVHOSTSBean {

        /**
         * The only single-object field in the entry, while the related lists below are separate
         * fields. Nothing here ties a HOSTDATA object to the lists stored beside it.
         */
        private HOSTDATABean HOSTDATA;
        private String HOST_URL;
        private String BEENHERESTATUS;
        /**
         * Stored as text even when it reads like a count. A caller needing a number must parse it:
         * Integer.parseInt("12") gives 12, while null throws NumberFormatException, and so does a
         * value such as "12 " with a trailing space.
         */
        private String TOTALBEENHERE;
        /**
         * Like BEENHERESTATUS, this is an unparsed String. A caller testing it must compare text,
         * and String.equals is case-sensitive, so "Yes" and "yes" do not match.
         */
        private String FAVSTATUS;
        private List<HOSTSPLEVENTSBean> HOST_SPL_EVENTS;
        private List<FACILITYBean> FACILITY;
        private List<AMBIANCEBean> AMBIANCE;
        /**
         * GUESTLISTSTAG, GUESTLISTCOUPLE and GUESTLISTGIRL hold three distinct element types whose
         * fields are identical. A list of one type cannot be passed where a list of another is
         * expected, even though the data has the same shape.
         */
        private List<GUESTLISTSTAGBean> GUESTLISTSTAG;
        private List<GUESTLISTCOUPLEBean> GUESTLISTCOUPLE;
        private List<TIMINGSBean> TIMINGS;
        private List<MUSICTIMINGBean> MUSICTIMING;
        private List<HOSTCATEGORYBean> HOST_CATEGORY;
        /**
         * This list is independent of the single cuisine String inside HOSTDATABean. Nothing in
         * this class keeps the two in step, so updating one leaves the other unchanged.
         */
        private List<CUSINEBean> CUSINE;
        private List<GUESTLISTGIRLBean> GUESTLISTGIRL;

        /**
         * These accessors sit above the RESULT declaration further down. Java resolves fields
         * regardless of where they are declared in the class body, so this order has no effect on
         * behaviour.
         */
        public String getRESULT() {
            return RESULT;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
        }

        /**
         * Separate from the top-level UserFavModel.RESULT field. Setting one entry's RESULT
         * changes neither the outer value nor any other entry's.
         */
        private String RESULT;

        public HOSTDATABean getHOSTDATA() {
            return HOSTDATA;
        }

        /**
         * Replaces the stored reference. Passing null clears it, after which getHOSTDATA returns
         * null and any chained call such as getHOSTDATA().getName() throws NullPointerException.
         */
        public void setHOSTDATA(HOSTDATABean HOSTDATA) {
            this.HOSTDATA = HOSTDATA;
        }

        public String getHOST_URL() {
            return HOST_URL;
        }

        public void setHOST_URL(String HOST_URL) {
            this.HOST_URL = HOST_URL;
        }

        public String getBEENHERESTATUS() {
            return BEENHERESTATUS;
        }

        public void setBEENHERESTATUS(String BEENHERESTATUS) {
            this.BEENHERESTATUS = BEENHERESTATUS;
        }

        public String getTOTALBEENHERE() {
            return TOTALBEENHERE;
        }

        public void setTOTALBEENHERE(String TOTALBEENHERE) {
            this.TOTALBEENHERE = TOTALBEENHERE;
        }

        public String getFAVSTATUS() {
            return FAVSTATUS;
        }

        public void setFAVSTATUS(String FAVSTATUS) {
            this.FAVSTATUS = FAVSTATUS;
        }

        public List<HOSTSPLEVENTSBean> getHOST_SPL_EVENTS() {
            return HOST_SPL_EVENTS;
        }

        public void setHOST_SPL_EVENTS(List<HOSTSPLEVENTSBean> HOST_SPL_EVENTS) {
            this.HOST_SPL_EVENTS = HOST_SPL_EVENTS;
        }

        public List<FACILITYBean> getFACILITY() {
            return FACILITY;
        }

        public void setFACILITY(List<FACILITYBean> FACILITY) {
            this.FACILITY = FACILITY;
        }

        public List<AMBIANCEBean> getAMBIANCE() {
            return AMBIANCE;
        }

        public void setAMBIANCE(List<AMBIANCEBean> AMBIANCE) {
            this.AMBIANCE = AMBIANCE;
        }

        public List<GUESTLISTSTAGBean> getGUESTLISTSTAG() {
            return GUESTLISTSTAG;
        }

        public void setGUESTLISTSTAG(List<GUESTLISTSTAGBean> GUESTLISTSTAG) {
            this.GUESTLISTSTAG = GUESTLISTSTAG;
        }

        public List<GUESTLISTCOUPLEBean> getGUESTLISTCOUPLE() {
            return GUESTLISTCOUPLE;
        }

        public void setGUESTLISTCOUPLE(List<GUESTLISTCOUPLEBean> GUESTLISTCOUPLE) {
            this.GUESTLISTCOUPLE = GUESTLISTCOUPLE;
        }

        public List<TIMINGSBean> getTIMINGS() {
            return TIMINGS;
        }

        public void setTIMINGS(List<TIMINGSBean> TIMINGS) {
            this.TIMINGS = TIMINGS;
        }

        public List<MUSICTIMINGBean> getMUSICTIMING() {
            return MUSICTIMING;
        }

        public void setMUSICTIMING(List<MUSICTIMINGBean> MUSICTIMING) {
            this.MUSICTIMING = MUSICTIMING;
        }

        public List<HOSTCATEGORYBean> getHOST_CATEGORY() {
            return HOST_CATEGORY;
        }

        public void setHOST_CATEGORY(List<HOSTCATEGORYBean> HOST_CATEGORY) {
            this.HOST_CATEGORY = HOST_CATEGORY;
        }

        public List<CUSINEBean> getCUSINE() {
            return CUSINE;
        }

        public void setCUSINE(List<CUSINEBean> CUSINE) {
            this.CUSINE = CUSINE;
        }

        public List<GUESTLISTGIRLBean> getGUESTLISTGIRL() {
            return GUESTLISTGIRL;
        }

        public void setGUESTLISTGIRL(List<GUESTLISTGIRLBean> GUESTLISTGIRL) {
            this.GUESTLISTGIRL = GUESTLISTGIRL;
        }

        /**
         * Holds twenty-one String fields describing a single host. None is parsed or
         * range-checked, so even values that look numeric, such as ratings, costs and coordinates,
         * stay text until a caller converts them.
         */
        public static class HOSTDATABean {

            private String activationstatus;
            private String id;
            private String name;
            private String landmark;
            private String address;
            private String managerno;
            /**
             * Latitude and longitude are kept as text. To use them as coordinates a caller must
             * call Double.parseDouble, for example turning "12.97" into 12.97. Null or non-numeric
             * text throws instead, so callers must guard the parse.
             */
            private String latitude;
            private String longitude;
            /**
             * avgrating and costfor2 are strings too. Any sorting by rating or cost done on these
             * raw values compares text, not numbers: "10" sorts before "9" because '1' precedes
             * '9'.
             */
            private String avgrating;
            private String costfor2;
            private String displayimg;
            private String menu;
            private String cuisine;
            /**
             * happyHourRate and costBeer follow the same rule: they are stored exactly as given,
             * with no currency or number handling in this class.
             */
            private String happyHourRate;
            private String costBeer;
            /**
             * The field name starts with a capital G, but its accessors are the ordinary
             * getGuestlist/setGuestlist pair below, which read and write this field directly.
             */
            private String Guestlist;
            /**
             * freetime is declared here, but its accessors appear near the end of the class.
             * Declaration order and accessor order do not have to match.
             */
            private String freetime;
            private String totCapacity;
            private String paymentCard;
            private String paymentWallet;
            private String stagmeans;

            public String getActivationstatus() {
                return activationstatus;
            }

            public void setActivationstatus(String activationstatus) {
                this.activationstatus = activationstatus;
            }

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

            public String getLandmark() {
                return landmark;
            }

            public void setLandmark(String landmark) {
                this.landmark = landmark;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getManagerno() {
                return managerno;
            }

            public void setManagerno(String managerno) {
                this.managerno = managerno;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getAvgrating() {
                return avgrating;
            }

            public void setAvgrating(String avgrating) {
                this.avgrating = avgrating;
            }

            public String getCostfor2() {
                return costfor2;
            }

            public void setCostfor2(String costfor2) {
                this.costfor2 = costfor2;
            }

            public String getDisplayimg() {
                return displayimg;
            }

            public void setDisplayimg(String displayimg) {
                this.displayimg = displayimg;
            }

            public String getMenu() {
                return menu;
            }

            public void setMenu(String menu) {
                this.menu = menu;
            }

            public String getCuisine() {
                return cuisine;
            }

            public void setCuisine(String cuisine) {
                this.cuisine = cuisine;
            }

            public String getHappyHourRate() {
                return happyHourRate;
            }

            public void setHappyHourRate(String happyHourRate) {
                this.happyHourRate = happyHourRate;
            }

            public String getCostBeer() {
                return costBeer;
            }

            public void setCostBeer(String costBeer) {
                this.costBeer = costBeer;
            }

            /**
             * Reads the capitalised Guestlist field. Renaming either the field or this method
             * alone would not break the other, because the link is the body of this method.
             */
            public String getGuestlist() {
                return Guestlist;
            }

            public void setGuestlist(String Guestlist) {
                this.Guestlist = Guestlist;
            }

            public String getTotCapacity() {
                return totCapacity;
            }

            public void setTotCapacity(String totCapacity) {
                this.totCapacity = totCapacity;
            }

            public String getPaymentCard() {
                return paymentCard;
            }

            public void setPaymentCard(String paymentCard) {
                this.paymentCard = paymentCard;
            }

            public String getPaymentWallet() {
                return paymentWallet;
            }

            public void setPaymentWallet(String paymentWallet) {
                this.paymentWallet = paymentWallet;
            }

            public String getFreetime() {
                return freetime;
            }

            public void setFreetime(String freetime) {
                this.freetime = freetime;
            }

            public String getStagmeans() {
                return stagmeans;
            }

            public void setStagmeans(String stagmeans) {
                this.stagmeans = stagmeans;
            }
        }

        /**
         * Pairs a day string with a name. Nothing links these entries to TIMINGSBean or
         * MUSICTIMINGBean days, so any join by day has to compare the strings in caller code.
         */
        public static class HOSTSPLEVENTSBean {

            private String day;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }

        /**
         * FACILITYBean, AMBIANCEBean and CUSINEBean each wrap a single name String. They are still
         * three unrelated types, so code handling them together must treat each type separately or
         * go through getName on each.
         */
        public static class FACILITYBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class AMBIANCEBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Holds 23 String fields: id and hostid, then a cover, entry and status value for each of
         * the seven days from Friday to Thursday (2 + 7 × 3 = 23). hostid is not checked against
         * HOSTDATABean.id, so matching the two is left to callers.
         */
        public static class GUESTLISTSTAGBean {

            private String id;
            private String hostid;
            private String fricover;
            private String frientry;
            private String fristatus;
            private String satcover;
            private String satentry;
            private String satstatus;
            private String suncover;
            private String sunentry;
            /**
             * This is the only day-status field with a capital letter. Its accessors are still
             * getSunstatus/setSunstatus, which read and write this field.
             */
            private String Sunstatus;
            private String moncover;
            private String monentry;
            private String monstatus;
            private String tuecover;
            private String tueentry;
            private String tuestatus;
            private String wedcover;
            private String wedentry;
            private String wedstatus;
            private String thucover;
            private String thuentry;
            private String thustatus;

            /**
             * The accessors are grouped by kind (all covers, then all entries, then all statuses)
             * rather than by day. When adding a day-based feature, check all three groups for the
             * day involved.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHostid() {
                return hostid;
            }

            public void setHostid(String hostid) {
                this.hostid = hostid;
            }

            /**
             * Selecting one day's cover means choosing among seven fixed getters. Nothing here
             * maps a day string such as "fri" to getFricover, so that mapping, if needed, must be
             * written by the caller.
             */
            public String getFricover() {
                return fricover;
            }

            public void setFricover(String fricover) {
                this.fricover = fricover;
            }

            public String getSatcover() {
                return satcover;
            }

            public void setSatcover(String satcover) {
                this.satcover = satcover;
            }

            public String getSuncover() {
                return suncover;
            }

            public void setSuncover(String suncover) {
                this.suncover = suncover;
            }

            public String getMoncover() {
                return moncover;
            }

            public void setMoncover(String moncover) {
                this.moncover = moncover;
            }

            public String getTuecover() {
                return tuecover;
            }

            public void setTuecover(String tuecover) {
                this.tuecover = tuecover;
            }

            public String getWedcover() {
                return wedcover;
            }

            public void setWedcover(String wedcover) {
                this.wedcover = wedcover;
            }

            public String getThucover() {
                return thucover;
            }

            public void setThucover(String thucover) {
                this.thucover = thucover;
            }

            public String getFrientry() {
                return frientry;
            }

            public void setFrientry(String frientry) {
                this.frientry = frientry;
            }

            public String getSatentry() {
                return satentry;
            }

            public void setSatentry(String satentry) {
                this.satentry = satentry;
            }

            public String getSunentry() {
                return sunentry;
            }

            public void setSunentry(String sunentry) {
                this.sunentry = sunentry;
            }

            public String getMonentry() {
                return monentry;
            }

            public void setMonentry(String monentry) {
                this.monentry = monentry;
            }

            public String getTueentry() {
                return tueentry;
            }

            public void setTueentry(String tueentry) {
                this.tueentry = tueentry;
            }

            public String getWedentry() {
                return wedentry;
            }

            public void setWedentry(String wedentry) {
                this.wedentry = wedentry;
            }

            public String getThuentry() {
                return thuentry;
            }

            public void setThuentry(String thuentry) {
                this.thuentry = thuentry;
            }

            /**
             * Returns the capitalised Sunstatus field. It is null until setSunstatus runs, just
             * like the other six day statuses.
             */
            public String getSunstatus() {
                return Sunstatus;
            }

            public void setSunstatus(String Sunstatus) {
                this.Sunstatus = Sunstatus;
            }

            public String getMonstatus() {
                return monstatus;
            }

            public void setMonstatus(String monstatus) {
                this.monstatus = monstatus;
            }

            public String getTuestatus() {
                return tuestatus;
            }

            public void setTuestatus(String tuestatus) {
                this.tuestatus = tuestatus;
            }

            public String getWedstatus() {
                return wedstatus;
            }

            public void setWedstatus(String wedstatus) {
                this.wedstatus = wedstatus;
            }

            public String getThustatus() {
                return thustatus;
            }

            public void setThustatus(String thustatus) {
                this.thustatus = thustatus;
            }

            public String getFristatus() {
                return fristatus;
            }

            public void setFristatus(String fristatus) {
                this.fristatus = fristatus;
            }

            public String getSatstatus() {
                return satstatus;
            }

            public void setSatstatus(String satstatus) {
                this.satstatus = satstatus;
            }
        }

        /**
         * Has the same 23 fields as GUESTLISTSTAGBean but is a separate class with no shared
         * supertype. A helper written for one guest-list type therefore cannot take this one
         * without an overload or a duplicate.
         */
        public static class GUESTLISTCOUPLEBean {

            private String id;
            private String hostid;
            private String fricover;
            private String frientry;
            private String fristatus;
            private String satcover;
            private String satentry;
            private String satstatus;
            private String suncover;
            private String sunentry;
            /**
             * As in the other guest-list beans, Sunday's status field starts with a capital letter
             * while the other six day statuses do not.
             */
            private String Sunstatus;
            private String moncover;
            private String monentry;
            private String monstatus;
            private String tuecover;
            private String tueentry;
            private String tuestatus;
            private String wedcover;
            private String wedentry;
            private String wedstatus;
            private String thucover;
            private String thuentry;
            private String thustatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHostid() {
                return hostid;
            }

            public void setHostid(String hostid) {
                this.hostid = hostid;
            }

            public String getFricover() {
                return fricover;
            }

            public void setFricover(String fricover) {
                this.fricover = fricover;
            }

            public String getSatcover() {
                return satcover;
            }

            public void setSatcover(String satcover) {
                this.satcover = satcover;
            }

            public String getSuncover() {
                return suncover;
            }

            public void setSuncover(String suncover) {
                this.suncover = suncover;
            }

            public String getMoncover() {
                return moncover;
            }

            public void setMoncover(String moncover) {
                this.moncover = moncover;
            }

            public String getTuecover() {
                return tuecover;
            }

            public void setTuecover(String tuecover) {
                this.tuecover = tuecover;
            }

            public String getWedcover() {
                return wedcover;
            }

            public void setWedcover(String wedcover) {
                this.wedcover = wedcover;
            }

            public String getThucover() {
                return thucover;
            }

            public void setThucover(String thucover) {
                this.thucover = thucover;
            }

            public String getFrientry() {
                return frientry;
            }

            public void setFrientry(String frientry) {
                this.frientry = frientry;
            }

            public String getSatentry() {
                return satentry;
            }

            public void setSatentry(String satentry) {
                this.satentry = satentry;
            }

            public String getSunentry() {
                return sunentry;
            }

            public void setSunentry(String sunentry) {
                this.sunentry = sunentry;
            }

            public String getMonentry() {
                return monentry;
            }

            public void setMonentry(String monentry) {
                this.monentry = monentry;
            }

            public String getTueentry() {
                return tueentry;
            }

            public void setTueentry(String tueentry) {
                this.tueentry = tueentry;
            }

            public String getWedentry() {
                return wedentry;
            }

            public void setWedentry(String wedentry) {
                this.wedentry = wedentry;
            }

            public String getThuentry() {
                return thuentry;
            }

            public void setThuentry(String thuentry) {
                this.thuentry = thuentry;
            }

            /**
             * Reads the capitalised Sunstatus field, so renaming the field requires updating this
             * getter and setSunstatus together.
             */
            public String getSunstatus() {
                return Sunstatus;
            }

            public void setSunstatus(String Sunstatus) {
                this.Sunstatus = Sunstatus;
            }

            public String getMonstatus() {
                return monstatus;
            }

            public void setMonstatus(String monstatus) {
                this.monstatus = monstatus;
            }

            public String getTuestatus() {
                return tuestatus;
            }

            public void setTuestatus(String tuestatus) {
                this.tuestatus = tuestatus;
            }

            public String getWedstatus() {
                return wedstatus;
            }

            public void setWedstatus(String wedstatus) {
                this.wedstatus = wedstatus;
            }

            public String getThustatus() {
                return thustatus;
            }

            public void setThustatus(String thustatus) {
                this.thustatus = thustatus;
            }

            public String getFristatus() {
                return fristatus;
            }

            public void setFristatus(String fristatus) {
                this.fristatus = fristatus;
            }

            public String getSatstatus() {
                return satstatus;
            }

            public void setSatstatus(String satstatus) {
                this.satstatus = satstatus;
            }
        }

        /**
         * Each entry holds five Strings for one day. The happy-hour start (happyhourtime) and end
         * (happyhourtimeend) are stored as separate text values with no check that the start comes
         * first. Comparing or ordering them requires parsing in caller code.
         */
        public static class TIMINGSBean {

            private String day;
            /**
             * timings is a single free-form String, not a start/end pair. Any split into opening
             * and closing times has to be done by whoever reads it.
             */
            private String timings;
            private String happyhourtime;
            private String happyhourtimeend;
            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getHappyhourtimeend() {
                return happyhourtimeend;
            }

            public void setHappyhourtimeend(String happyhourtimeend) {
                this.happyhourtimeend = happyhourtimeend;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getHappyhourtime() {
                return happyhourtime;
            }

            public void setHappyhourtime(String happyhourtime) {
                this.happyhourtime = happyhourtime;
            }

            public String getTimings() {
                return timings;
            }

            public void setTimings(String timings) {
                this.timings = timings;
            }

        }

        /**
         * Has exactly the same two fields, name and day, as HOSTSPLEVENTSBean, but is its own
         * type, so a list of one cannot be used as a list of the other.
         */
        public static class MUSICTIMINGBean {

            private String name;
            private String day;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

        }

        /**
         * Pairs a catId with a name, both as text. The id is not converted to a number, so
         * comparing ids uses String equality: "07" and "7" count as different.
         */
        public static class HOSTCATEGORYBean {

            private String catId;
            private String name;

            public String getCatId() {
                return catId;
            }

            public void setCatId(String catId) {
                this.catId = catId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Holds one name per element of the entry's CUSINE list, kept apart from HOSTDATABean's
         * single cuisine String.
         */
        public static class CUSINEBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * This is the third guest-list type, field-for-field identical to GUESTLISTSTAGBean and
         * GUESTLISTCOUPLEBean. A field added to one of the three must be added to each of the
         * others separately, because they share no code.
         */
        public static class GUESTLISTGIRLBean {

            private String id;
            private String hostid;
            private String fricover;
            private String frientry;
            private String fristatus;
            private String satcover;
            private String satentry;
            private String satstatus;
            private String suncover;
            private String sunentry;
            /**
             * The capitalised Sunstatus name is repeated here, and getSunstatus/setSunstatus below
             * are its only accessors.
             */
            private String Sunstatus;
            private String moncover;
            private String monentry;
            private String monstatus;
            private String tuecover;
            private String tueentry;
            private String tuestatus;
            private String wedcover;
            private String wedentry;
            private String wedstatus;
            private String thucover;
            private String thuentry;
            private String thustatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHostid() {
                return hostid;
            }

            public void setHostid(String hostid) {
                this.hostid = hostid;
            }

            /**
             * The cover getters cover all seven days, and each returns null for any day whose
             * setter was never called. A caller rendering a weekly table must treat missing days
             * explicitly.
             */
            public String getFricover() {
                return fricover;
            }

            public void setFricover(String fricover) {
                this.fricover = fricover;
            }

            public String getSatcover() {
                return satcover;
            }

            public void setSatcover(String satcover) {
                this.satcover = satcover;
            }

            public String getSuncover() {
                return suncover;
            }

            public void setSuncover(String suncover) {
                this.suncover = suncover;
            }

            public String getMoncover() {
                return moncover;
            }

            public void setMoncover(String moncover) {
                this.moncover = moncover;
            }

            public String getTuecover() {
                return tuecover;
            }

            public void setTuecover(String tuecover) {
                this.tuecover = tuecover;
            }

            public String getWedcover() {
                return wedcover;
            }

            public void setWedcover(String wedcover) {
                this.wedcover = wedcover;
            }

            public String getThucover() {
                return thucover;
            }

            public void setThucover(String thucover) {
                this.thucover = thucover;
            }

            public String getFrientry() {
                return frientry;
            }

            public void setFrientry(String frientry) {
                this.frientry = frientry;
            }

            public String getSatentry() {
                return satentry;
            }

            public void setSatentry(String satentry) {
                this.satentry = satentry;
            }

            public String getSunentry() {
                return sunentry;
            }

            public void setSunentry(String sunentry) {
                this.sunentry = sunentry;
            }

            public String getMonentry() {
                return monentry;
            }

            public void setMonentry(String monentry) {
                this.monentry = monentry;
            }

            public String getTueentry() {
                return tueentry;
            }

            public void setTueentry(String tueentry) {
                this.tueentry = tueentry;
            }

            public String getWedentry() {
                return wedentry;
            }

            public void setWedentry(String wedentry) {
                this.wedentry = wedentry;
            }

            public String getThuentry() {
                return thuentry;
            }

            public void setThuentry(String thuentry) {
                this.thuentry = thuentry;
            }

            public String getSunstatus() {
                return Sunstatus;
            }

            public void setSunstatus(String Sunstatus) {
                this.Sunstatus = Sunstatus;
            }

            public String getMonstatus() {
                return monstatus;
            }

            public void setMonstatus(String monstatus) {
                this.monstatus = monstatus;
            }

            public String getTuestatus() {
                return tuestatus;
            }

            public void setTuestatus(String tuestatus) {
                this.tuestatus = tuestatus;
            }

            public String getWedstatus() {
                return wedstatus;
            }

            public void setWedstatus(String wedstatus) {
                this.wedstatus = wedstatus;
            }

            public String getThustatus() {
                return thustatus;
            }

            public void setThustatus(String thustatus) {
                this.thustatus = thustatus;
            }

            public String getFristatus() {
                return fristatus;
            }

            public void setFristatus(String fristatus) {
                this.fristatus = fristatus;
            }

            /**
             * None of these beans overrides equals or hashCode, so two entries holding the same
             * strings are still unequal under equals. Deduplicating them by contents needs a
             * caller-side comparison.
             */
            public String getSatstatus() {
                return satstatus;
            }

            public void setSatstatus(String satstatus) {
                this.satstatus = satstatus;
            }
        }
    }
}
