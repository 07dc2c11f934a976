package com.obraren.xmaili.business.web.actionbarbutton.data;

import java.util.List;

/**
 * The title-bar buttons a page asks for through the JS bridge, e.g.
 * {"buttons":[{"title":"规则","callback":"showRules"},{"title":"明细","action":"xmaili://..."}]}.
 */
public class ActionBarButtonList {

    private List<ActionBarButton> buttons;

    public List<ActionBarButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<ActionBarButton> buttons) {
        this.buttons = buttons;
    }

    /**
     * One button: its text, and either the page's function to call or an app route to open.
     */
    public static class ActionBarButton {

        private String title;
        /**
         * Name of a global function of the page, called with no arguments.
         */
        private String callback;
        /**
         * App URI opened through NavigationUtils when there is no callback.
         */
        private String action;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
