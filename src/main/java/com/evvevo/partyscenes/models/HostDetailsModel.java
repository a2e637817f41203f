/*
 * Holds one host's detail record as plain mutable data: a result string, a single HOSTDATABean
 * with the host's scalar attributes, a few top-level strings, and ten lists of small nested bean
 * types. Every value is stored exactly as set, with no parsing, validation, defaults or copying.
 * Each getter returns null until its setter has run, and after that it returns the very object
 * that was passed in. Numbers, coordinates, ratings and flags are all kept as String, so any
 * conversion and its failure handling fall to the code that reads them. The three guest-list beans
 * share one field layout but stay separate types.
 */
package com.evvevo.partyscenes.models;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null.
 * Code that fills it must call each setter it needs; any order works, since no setter reads or
 * changes another field.
 */
public class HostDetailsModel {

    /**
     * Compared as text by whoever reads it. This class gives no meaning to any particular value
     * and accepts null or empty strings unchanged.
     */
    private String RESULT;
    /**
     * The only non-list nested object. Because it holds one bean rather than a list, readers
     * dereference it directly and must check for null before calling any of its getters.
     */
    private HOSTDATABean HOSTDATA;
    /**
     * Kept apart from HOSTDATA rather than inside it, so a caller that wants both must read the
     * outer model as well as the nested bean.
     */
    private String HOST_URL;
    /**
     * Stored as a String like the other status fields. Any check against a particular value must
     * use equals, since two equal strings need not be the same reference.
     */
    private String BEENHERESTATUS;
    /**
     * A count held as text. Integer.parseInt gives 7 for "7", but throws NumberFormatException for
     * "", for "7.0" and for null, so callers must handle those cases.
     */
    private String TOTALBEENHERE;
    private String FAVSTATUS;
    /**
     * None of the list fields is initialized, so each stays null, not empty, until set. Loops over
     * them need a null check first, and an empty list set by a caller stays empty.
     */
    private List<HOSTSPLEVENTSBean> HOST_SPL_EVENTS;
    private List<FACILITYBean> FACILITY;
    private List<AMBIANCEBean> AMBIANCE;
    /**
     * GUESTLISTSTAG, GUESTLISTCOUPLE and GUESTLISTGIRL hold three distinct element types with
     * identical fields. A list of one cannot be assigned to another, so code handling all three
     * must repeat itself or copy field by field.
     */
    private List<GUESTLISTSTAGBean> GUESTLISTSTAG;
    private List<GUESTLISTCOUPLEBean> GUESTLISTCOUPLE;
    /**
     * TIMINGS and MUSICTIMING hold different element types: TIMINGSBean has five strings and
     * MUSICTIMINGBean has two.
     */
    private List<TIMINGSBean> TIMINGS;
    private List<MUSICTIMINGBean> MUSICTIMING;
    /**
     * Each HOSTCATEGORYBean carries its own catId. The outer model keeps no index by catId, so
     * finding a category means scanning the list.
     */
    private List<HOSTCATEGORYBean> HOST_CATEGORY;
    private List<CUISINEBean> CUISINE;
    private List<GUESTLISTGIRLBean> GUESTLISTGIRL;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    /**
     * Returns the stored bean itself. Calling its setters changes the data this model holds, with
     * no call back to the outer object.
     */
    public HOSTDATABean getHOSTDATA() {
        return HOSTDATA;
    }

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

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * what later calls to this getter return.
     */
    public List<HOSTSPLEVENTSBean> getHOST_SPL_EVENTS() {
        return HOST_SPL_EVENTS;
    }

    /**
     * Keeps the reference passed in, so later changes the caller makes to that list show through
     * this model. Passing null clears the field.
     */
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

    public List<CUISINEBean> getCUISINE() {
        return CUISINE;
    }

    public void setCUISINE(List<CUISINEBean> CUISINE) {
        this.CUISINE = CUISINE;
    }

    public List<GUESTLISTGIRLBean> getGUESTLISTGIRL() {
        return GUESTLISTGIRL;
    }

    public void setGUESTLISTGIRL(List<GUESTLISTGIRLBean> GUESTLISTGIRL) {
        this.GUESTLISTGIRL = GUESTLISTGIRL;
    }

    /**
     * Groups the host's scalar attributes as twenty-one String fields, each with one getter and
     * one setter. Nothing links the fields: setting one never affects another, and any of them can
     * be null on its own.
     */
    public static class HOSTDATABean {

        private String id;
        private String name;
        /**
         * landmark and address are separate free-text fields, and neither is derived from the
         * other.
         */
        private String landmark;
        private String address;
        /**
         * Held as text, so leading zeros or symbols are kept exactly as set.
         */
        private String managerno;
        /**
         * Latitude and longitude are both strings. Double.parseDouble("12.5") yields 12.5, while
         * null throws NullPointerException and "" or non-numeric text throws
         * NumberFormatException, so a caller placing the host must handle either field failing.
         */
        private String latitude;
        private String longitude;
        /**
         * Also text. A display that needs a number must parse it; for example,
         * Float.parseFloat("4") gives 4.0.
         */
        private String avgrating;
        /**
         * costfor2 and costfor2value are two independent fields. The class keeps no relation
         * between them, so updating one leaves the other unchanged.
         */
        private String costfor2;
        private String costfor2value;
        /**
         * displayimg and menu are stored as given. This class does not decide whether they hold a
         * full path or only a name.
         */
        private String displayimg;
        private String menu;
        /**
         * This single cuisine string sits alongside the outer CUISINE list of CUISINEBean. The two
         * are set separately, and nothing keeps them in agreement.
         */
        private String cuisine;
        /**
         * happyHourRate and costBeer, like every price field here, are strings and carry no
         * currency or numeric type.
         */
        private String happyHourRate;
        private String costBeer;
        /**
         * The only capitalized field in this bean. Its accessors are still getGuestlist and
         * setGuestlist, so code that uses the accessors never sees the different case.
         */
        private String Guestlist;
        /**
         * A capacity held as text. Comparing two capacities as strings puts "100" before "20", so
         * parse them before comparing.
         */
        private String totCapacity;
        /**
         * paymentCard and paymentWallet are stored as strings rather than booleans, and their
         * values are not checked.
         */
        private String paymentCard;
        private String paymentWallet;
        /**
         * freetime and stagmeans are kept as opaque strings with plain accessors and no
         * conversion.
         */
        private String freetime;
        private String stagmeans;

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

        public String getCostfor2value() {
            return costfor2value;
        }

        public void setCostfor2value(String costfor2value) {
            this.costfor2value = costfor2value;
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
     * One entry of HOST_SPL_EVENTS: a name paired with a day string, both free text.
     * MUSICTIMINGBean has the same two fields but is a separate type, so a list of one cannot be
     * assigned to the other.
     */
    public static class HOSTSPLEVENTSBean {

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
     * FACILITYBean, AMBIANCEBean and CUISINEBean each wrap a single name string. As distinct
     * classes, they give the FACILITY, AMBIANCE and CUISINE lists separate element types.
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
     * One guest-list record holding id and hostid, plus a cover, an entry and a status string for
     * each of the seven prefixes fri, sat, sun, mon, tue, wed and thu: twenty-three fields in all.
     * GUESTLISTCOUPLEBean and GUESTLISTGIRLBean repeat this layout field for field, so a change
     * here usually needs the same change in both.
     */
    public static class GUESTLISTSTAGBean {

        private String id;
        /**
         * Stored independently of the id in HOSTDATA, and nothing here checks that the two match.
         */
        private String hostid;
        /**
         * The cover, entry and status strings for each prefix are set separately. A record may
         * therefore carry a status for a prefix with no cover or entry, or the reverse.
         */
        private String fricover;
        private String satcover;
        private String suncover;
        private String moncover;
        private String tuecover;
        private String wedcover;
        private String thucover;
        private String frientry;
        private String satentry;
        private String sunentry;
        private String monentry;
        private String tueentry;
        private String wedentry;
        private String thuentry;
        /**
         * The only capitalized field in this bean, though getSunstatus and setSunstatus present it
         * like the others.
         */
        private String Sunstatus;
        private String monstatus;
        private String tuestatus;
        private String wedstatus;
        private String thustatus;
        private String fristatus;
        private String satstatus;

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
     * Has the same twenty-three fields and accessors as GUESTLISTSTAGBean but is a distinct type.
     * The two share no values, and converting a record from one to the other means copying each
     * field by hand.
     */
    public static class GUESTLISTCOUPLEBean {

        private String id;
        private String hostid;
        private String fricover;
        private String satcover;
        private String suncover;
        private String moncover;
        private String tuecover;
        private String wedcover;
        private String thucover;
        private String frientry;
        private String satentry;
        private String sunentry;
        private String monentry;
        private String tueentry;
        private String wedentry;
        private String thuentry;
        /**
         * Capitalized like the Sunstatus field in GUESTLISTSTAGBean, behind accessors named
         * getSunstatus and setSunstatus.
         */
        private String Sunstatus;
        private String monstatus;
        private String tuestatus;
        private String wedstatus;
        private String thustatus;
        private String fristatus;
        private String satstatus;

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
     * One entry of TIMINGS: a day with description, timings, happyhourtime and happyhourtimeend,
     * all strings. The start and end of the happy hour are separate fields, so nothing enforces an
     * order between them.
     */
    public static class TIMINGSBean {

        /**
         * Declared first although its accessors follow description's; the order of members has no
         * effect on behaviour.
         */
        private String day;
        private String description;
        private String happyhourtime;
        private String timings;
        private String happyhourtimeend;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public String getHappyhourtimeend() {
            return happyhourtimeend;
        }

        public void setHappyhourtimeend(String happyhourtimeend) {
            this.happyhourtimeend = happyhourtimeend;
        }
    }

    /**
     * One entry of MUSICTIMING, pairing a name with a day string and leaving both unparsed.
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
     * Pairs catId with a name, both strings. catId therefore compares as text, so "07" and "7"
     * count as different.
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

    public static class CUISINEBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The third copy of the guest-list layout, after GUESTLISTSTAGBean and GUESTLISTCOUPLEBean.
     * Keep all three in step when adding or renaming a field.
     */
    public static class GUESTLISTGIRLBean {

        private String id;
        private String hostid;
        private String fricover;
        private String satcover;
        private String suncover;
        private String moncover;
        private String tuecover;
        private String wedcover;
        private String thucover;
        private String frientry;
        private String satentry;
        private String sunentry;
        private String monentry;
        private String tueentry;
        private String wedentry;
        private String thuentry;
        /**
         * Capitalized like the Sunstatus fields of the other two guest-list beans, with the same
         * accessor names.
         */
        private String Sunstatus;
        private String monstatus;
        private String tuestatus;
        private String wedstatus;
        private String thustatus;
        private String fristatus;
        private String satstatus;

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
}
