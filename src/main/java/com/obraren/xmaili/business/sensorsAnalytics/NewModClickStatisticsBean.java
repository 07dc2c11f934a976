/*
 * Carries the fields of one module-click statistics event to SensorsTracker.trackNewModClick,
 * which turns each set field into an event property. It can be filled through the setters after
 * the no-arg constructor, or through Builder. The Builder constructor fixes the page name, ad id
 * and title, its with-methods add the rest, and build copies everything across. Unset strings stay
 * null and unset ints stay 0; trackNewModClick leaves both out of the event.
 */
package com.obraren.xmaili.business.sensorsAnalytics;

import java.io.Serializable;

/**
 * 神策统计专用
 */
public class NewModClickStatisticsBean implements Serializable {

    private String pageName;
    /**
     * An int, so 0 means "not set". trackNewModClick sends tabId, modId and activityId only when
     * they are non-zero: tabId 3 is sent, while tabId 0 is dropped.
     */
    private int tabId;
    private String adId;
    private String title;
    /**
     * Sent under the mod_click_mod_sequence_id key, not under a key named after modId.
     */
    private int modId;
    private String activityType;
    private String activityName;
    private int activityId;

    /**
     * Reported under element_content. It is not one of the Builder's required constructor
     * arguments.
     */
    private String elementContent;

    /**
     * Leaves every field at its default (null or 0) for filling through the setters.
     */
    public NewModClickStatisticsBean() {
    }

    /**
     * Copies each builder field once, so later changes to the Builder don't reach a bean that was
     * already built.
     */
    private NewModClickStatisticsBean(Builder builder) {
        pageName = builder.pageName;
        tabId = builder.tabId;
        adId = builder.adId;
        title = builder.title;
        modId = builder.modId;
        activityType = builder.activityType;
        activityName = builder.activityName;
        activityId = builder.activityId;
        elementContent = builder.elementContent;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setModId(int modId) {
        this.modId = modId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getPageName() {
        return pageName;
    }

    public int getTabId() {
        return tabId;
    }

    public String getAdId() {
        return adId;
    }

    public String getTitle() {
        return title;
    }

    public int getModId() {
        return modId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getElementContent() {
        return elementContent;
    }

    public void setElementContent(String elementContent) {
        this.elementContent = elementContent;
    }

    /**
     * Each build call creates a new bean from the builder's current values. One Builder can
     * therefore produce several beans that differ in the fields changed between calls.
     */
    public static class Builder {
        private final String pageName;

        private final String adId;

        private final String title;
        private int tabId;
        private int modId;
        private String activityType;
        private String activityName;
        private int activityId;

        private String elementContent;

        /**
         * pageName, adId and title are final and set only here. Passing null for any of them keeps
         * that property out of the event.
         */
        public Builder(String pageName, String adId, String title) {
            this.pageName = pageName;
            this.adId = adId;
            this.title = title;
        }

        /**
         * Each with-method returns this so calls can be chained, e.g. new Builder(page, ad,
         * title).withTabId(2).withModId(5).build().
         */
        public Builder withTabId(int tabId) {
            this.tabId = tabId;
            return this;
        }

        public Builder withModId(int modId) {
            this.modId = modId;
            return this;
        }

        public Builder withActivityType(String activityType) {
            this.activityType = activityType;
            return this;
        }

        public Builder withActivityName(String activityName) {
            this.activityName = activityName;
            return this;
        }

        public Builder withActivityId(int activityId) {
            this.activityId = activityId;
            return this;
        }

        public Builder withElementContent(String elementContent) {
            this.elementContent = elementContent;
            return this;
        }

        public NewModClickStatisticsBean build() {
            return new NewModClickStatisticsBean(this);
        }
    }

    /**
     * Debug text built by string concatenation, so null fields print as "null".
     */
    @Override
    public String toString() {
        return "NewModClickStatisticsBean{" +
                "pageName='" + pageName + '\'' +
                ", tabId=" + tabId +
                ", adId=" + adId +
                ", title='" + title + '\'' +
                ", modId=" + modId +
                ", activityType='" + activityType + '\'' +
                ", activityName='" + activityName + '\'' +
                ", activityId=" + activityId +
                '}';
    }
}
