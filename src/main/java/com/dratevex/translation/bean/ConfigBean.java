/*
 * Plain holder for a configuration tree: top-level scalars plus three nested groups, each with a
 * getter and setter per field and no logic of its own. Nothing is validated or defaulted beyond
 * Java's own defaults. An unset object field reads as null, an unset int as 0 and an unset boolean
 * as false, so callers cannot tell "never set" from an explicit 0 or false. Each nested group must
 * be created and passed to its setter separately.
 */
package com.dratevex.translation.bean;

public class ConfigBean {

    /**
     * These three group fields start as null; callers should check for null before reaching into a
     * group.
     */
    private AdProbabilityBean adProbability;
    private AdClickBean adClick;
    private String sms1;
    private AdConfigBean adConfig;
    /**
     * Primitive fields such as this one read as 0 or false until set.
     */
    private int drainageVersion;
    private boolean drainageOpen;
    /**
     * Kept as a String rather than a number; any parsing is left to whoever reads it.
     */
    private String backRefreshTime;
    private int drainageTimes;
    private String url;

    public AdClickBean getAdClick() {
        return this.adClick;
    }

    public AdConfigBean getAdConfig() {
        return this.adConfig;
    }

    public AdProbabilityBean getAdProbability() {
        return this.adProbability;
    }

    public String getBackRefreshTime() {
        return this.backRefreshTime;
    }

    public int getDrainageTimes() {
        return this.drainageTimes;
    }

    public int getDrainageVersion() {
        return this.drainageVersion;
    }

    public String getSms1() {
        return this.sms1;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Uses the "is" prefix because the field is a primitive boolean, which gives the JavaBeans
     * property name drainageOpen.
     */
    public boolean isDrainageOpen() {
        return this.drainageOpen;
    }

    /**
     * Stores the passed reference as-is. Later changes made to that object through another
     * reference show up through getAdClick.
     */
    public void setAdClick(AdClickBean adClickBean) {
        this.adClick = adClickBean;
    }

    public void setAdConfig(AdConfigBean adConfigBean) {
        this.adConfig = adConfigBean;
    }

    public void setAdProbability(AdProbabilityBean adProbabilityBean) {
        this.adProbability = adProbabilityBean;
    }

    public void setBackRefreshTime(String backRefreshTime) {
        this.backRefreshTime = backRefreshTime;
    }

    public void setDrainageOpen(boolean drainageOpen) {
        this.drainageOpen = drainageOpen;
    }

    public void setDrainageTimes(int drainageTimes) {
        this.drainageTimes = drainageTimes;
    }

    public void setDrainageVersion(int drainageVersion) {
        this.drainageVersion = drainageVersion;
    }

    public void setSms1(String sms1) {
        this.sms1 = sms1;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A static nested class, so it can be created without a ConfigBean instance. Its six ints
     * default to 0 and are stored unchecked.
     */
    public static class AdClickBean {
        private int guideCenterBottom;
        private int guideCenterTop;
        private int guideCenter;
        private int guideAllClick;
        private int guideClick;
        private int guideWith;

        public int getGuideAllClick() {
            return this.guideAllClick;
        }

        public int getGuideCenter() {
            return this.guideCenter;
        }

        public int getGuideCenterBottom() {
            return this.guideCenterBottom;
        }

        public int getGuideCenterTop() {
            return this.guideCenterTop;
        }

        public int getGuideClick() {
            return this.guideClick;
        }

        public int getGuideWith() {
            return this.guideWith;
        }

        public void setGuideAllClick(int guideAllClick) {
            this.guideAllClick = guideAllClick;
        }

        public void setGuideCenter(int guideCenter) {
            this.guideCenter = guideCenter;
        }

        public void setGuideCenterBottom(int guideCenterBottom) {
            this.guideCenterBottom = guideCenterBottom;
        }

        public void setGuideCenterTop(int guideCenterTop) {
            this.guideCenterTop = guideCenterTop;
        }

        public void setGuideClick(int guideClick) {
            this.guideClick = guideClick;
        }

        public void setGuideWith(int guideWith) {
            this.guideWith = guideWith;
        }
    }

    /**
     * Three of its four fields start with a capital letter while their accessors imply lowercase
     * property names. For example, the field GuideOpen has the accessors isGuideOpen/setGuideOpen,
     * which give the property guideOpen. Code that matches by field name and code that matches by
     * accessor will therefore see different keys, so rename with care.
     */
    public static class AdConfigBean {
        private boolean GuideOpen;
        private boolean BookPageOpen;
        /**
         * Field Open, accessors isOpen/setOpen, JavaBeans property open. firstOpen is the only
         * field here whose name already matches its property.
         */
        private boolean Open;
        private boolean firstOpen;

        public boolean isBookPageOpen() {
            return this.BookPageOpen;
        }

        public boolean isFirstOpen() {
            return this.firstOpen;
        }

        public boolean isGuideOpen() {
            return this.GuideOpen;
        }

        public boolean isOpen() {
            return this.Open;
        }

        public void setBookPageOpen(boolean BookPageOpen) {
            this.BookPageOpen = BookPageOpen;
        }

        public void setFirstOpen(boolean firstOpen) {
            this.firstOpen = firstOpen;
        }

        public void setGuideOpen(boolean GuideOpen) {
            this.GuideOpen = GuideOpen;
        }

        public void setOpen(boolean Open) {
            this.Open = Open;
        }
    }

    /**
     * Twelve int fields, each with its own getter and setter. Values are stored without any range
     * check, so negatives or numbers over 100 pass through unchanged.
     */
    public static class AdProbabilityBean {
        /**
         * Unlike the fields of AdConfigBean, these names keep their JavaBeans property name. When
         * the first two letters are capitals, getSMOPageProbability decapitalizes to
         * SMOPageProbability, the same as the field.
         */
        private int SMOPageProbability;
        private int BDGuideProbability;
        private int SMOGuideProbability;
        private int KSPageProbability;
        private int HTHighGuideProbability;
        private int HTHighPageProbability;
        private int MSPageProbability;
        private int KSGuideProbability;
        private int HTGuideProbability;
        private int MSGuideProbability;
        private int BDPageProbability;
        private int HTPageProbability;

        public int getBDGuideProbability() {
            return this.BDGuideProbability;
        }

        public int getBDPageProbability() {
            return this.BDPageProbability;
        }

        public int getHTGuideProbability() {
            return this.HTGuideProbability;
        }

        public int getHTHighGuideProbability() {
            return this.HTHighGuideProbability;
        }

        public int getHTHighPageProbability() {
            return this.HTHighPageProbability;
        }

        public int getHTPageProbability() {
            return this.HTPageProbability;
        }

        public int getKSGuideProbability() {
            return this.KSGuideProbability;
        }

        public int getKSPageProbability() {
            return this.KSPageProbability;
        }

        public int getMSGuideProbability() {
            return this.MSGuideProbability;
        }

        public int getMSPageProbability() {
            return this.MSPageProbability;
        }

        public int getSMOGuideProbability() {
            return this.SMOGuideProbability;
        }

        public int getSMOPageProbability() {
            return this.SMOPageProbability;
        }

        public void setBDGuideProbability(int BDGuideProbability) {
            this.BDGuideProbability = BDGuideProbability;
        }

        public void setBDPageProbability(int BDPageProbability) {
            this.BDPageProbability = BDPageProbability;
        }

        public void setHTGuideProbability(int HTGuideProbability) {
            this.HTGuideProbability = HTGuideProbability;
        }

        public void setHTHighGuideProbability(int HTHighGuideProbability) {
            this.HTHighGuideProbability = HTHighGuideProbability;
        }

        public void setHTHighPageProbability(int HTHighPageProbability) {
            this.HTHighPageProbability = HTHighPageProbability;
        }

        public void setHTPageProbability(int HTPageProbability) {
            this.HTPageProbability = HTPageProbability;
        }

        public void setKSGuideProbability(int KSGuideProbability) {
            this.KSGuideProbability = KSGuideProbability;
        }

        public void setKSPageProbability(int KSPageProbability) {
            this.KSPageProbability = KSPageProbability;
        }

        public void setMSGuideProbability(int MSGuideProbability) {
            this.MSGuideProbability = MSGuideProbability;
        }

        public void setMSPageProbability(int MSPageProbability) {
            this.MSPageProbability = MSPageProbability;
        }

        public void setSMOGuideProbability(int SMOGuideProbability) {
            this.SMOGuideProbability = SMOGuideProbability;
        }

        public void setSMOPageProbability(int SMOPageProbability) {
            this.SMOPageProbability = SMOPageProbability;
        }
    }
}
