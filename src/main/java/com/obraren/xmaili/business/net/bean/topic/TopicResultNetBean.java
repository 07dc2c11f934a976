/*
 * Holds one topic page in three independent lists: products, modules with their entries, and
 * categories. Each list element is a nested bean. The product bean can turn itself into the shared
 * ProductBean through parseToProductBean. Each module pairs a header that reuses MallModuleInfo's
 * fields with a list of entries. Any getter returns null for a list that its setter never
 * received.
 */
package com.obraren.xmaili.business.net.bean.topic;

import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.net.bean.tab.MallModuleInfo;

import java.util.List;

/**
 * Topic page data: products, modules and categories.
 */
public class TopicResultNetBean {

    /**
     * Products.
     */
    private List<InfoListBean> infoList;
    /**
     * Topic modules (banners, ...).
     */
    private List<ModuleVOListBean> moduleVOList;
    /**
     * Categories.
     */
    private List<TopicCategoryModelListBean> topicCategoryModelList;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * bean.
     */
    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    public List<ModuleVOListBean> getModuleVOList() {
        return moduleVOList;
    }

    public void setModuleVOList(List<ModuleVOListBean> moduleVOList) {
        this.moduleVOList = moduleVOList;
    }

    public List<TopicCategoryModelListBean> getTopicCategoryModelList() {
        return topicCategoryModelList;
    }

    public void setTopicCategoryModelList(List<TopicCategoryModelListBean> topicCategoryModelList) {
        this.topicCategoryModelList = topicCategoryModelList;
    }

    /**
     * One product of a topic.
     */
    public static class InfoListBean {

        /**
         * Product id.
         */
        private String sourceId;
        private String title;
        private String img;
        /**
         * 1 -> Tmall, anything else -> Taobao.
         */
        private int isTmall;
        /**
         * Units sold, a decimal integer as a string.
         */
        private String sellAmounts;
        private double marketPrice;
        private double discountPrice;
        /**
         * Coupon value in whole yuan.
         */
        private int couponPrice;
        private double rebateAmount;
        private String redirectUrl;

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIsTmall() {
            return isTmall;
        }

        public void setIsTmall(int isTmall) {
            this.isTmall = isTmall;
        }

        /**
         * Comes back as text, so a caller must parse it before comparing or adding: "1200" becomes
         * 1200 with Integer.parseInt. A null or non-numeric value would make that parse throw.
         */
        public String getSellAmounts() {
            return sellAmounts;
        }

        public void setSellAmounts(String sellAmounts) {
            this.sellAmounts = sellAmounts;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        /**
         * Whole units only: an int holds 5 but cannot hold 5.5, unlike the double prices beside
         * it.
         */
        public int getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(int couponPrice) {
            this.couponPrice = couponPrice;
        }

        public double getRebateAmount() {
            return rebateAmount;
        }

        public void setRebateAmount(double rebateAmount) {
            this.rebateAmount = rebateAmount;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        /**
         * Copies the fields both beans have into a new ProductBean, for the shared product views.
         */
        public ProductBean parseToProductBean() {
            // Each call builds a fresh ProductBean, so two calls give two separate objects, and
            // later changes to one do not reach the other.
            ProductBean bean = new ProductBean();
            // All ten fields of this bean are copied one by one. A field added to both classes has
            // to be added here too; otherwise it keeps its default value in the result.
            bean.setSourceId(sourceId);
            bean.setTitle(title);
            bean.setImg(img);
            bean.setIsTmall(isTmall);
            // The String is handed over as the same reference. Because Strings cannot change, the
            // two beans still cannot affect each other through it.
            bean.setSellAmounts(sellAmounts);
            bean.setMarketPrice(marketPrice);
            bean.setDiscountPrice(discountPrice);
            bean.setCouponPrice(couponPrice);
            bean.setRebateAmount(rebateAmount);
            bean.setRedirectUrl(redirectUrl);
            // No field is checked. Null strings and zero prices pass into the ProductBean
            // unchanged.
            return bean;
        }
    }

    /**
     * One topic module with its entries.
     */
    public static class ModuleVOListBean {

        /**
         * Stays null unless it is set. In that case a chained call such as
         * getMallModule().getType() throws NullPointerException.
         */
        private MallModuleBean mallModule;
        /**
         * The module's entries, kept apart from the header. An empty or null list still leaves the
         * header readable.
         */
        private List<MallEntranceItemsBean> mallEntranceItems;

        public MallModuleBean getMallModule() {
            return mallModule;
        }

        public void setMallModule(MallModuleBean mallModule) {
            this.mallModule = mallModule;
        }

        public List<MallEntranceItemsBean> getMallEntranceItems() {
            return mallEntranceItems;
        }

        public void setMallEntranceItems(List<MallEntranceItemsBean> mallEntranceItems) {
            this.mallEntranceItems = mallEntranceItems;
        }

        /**
         * A topic module's header: the same fields as a tab module's.
         */
        public static class MallModuleBean extends MallModuleInfo {
        }

        /**
         * One entry of a topic module. It has name but no subTitle, titleImg or position, so it is
         * not interchangeable with the tab package's MallEntranceItem.
         */
        public static class MallEntranceItemsBean {

            private int id;
            private String name;
            private String title;
            private String img;
            private String redirectUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public void setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
            }
        }
    }

    /**
     * Categories.
     */
    public static class TopicCategoryModelListBean {

        /**
         * 0 unless set, the int default, so 0 cannot be told apart from a missing id.
         */
        private int categoryId;
        private String categoryName;
        /**
         * Category icon.
         */
        private String categoryUrl;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryUrl() {
            return categoryUrl;
        }

        public void setCategoryUrl(String categoryUrl) {
            this.categoryUrl = categoryUrl;
        }
    }
}
