package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * Recipe groups for the collection manager: collect "0" holds the menus not yet added,
 * any other value the added ones.
 * code "200" is success; message is the server's text for the user.
 */
public class CollectionManageBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String collect;
        private List<MenuListBean> menuList;

        public String getCollect() {
            return collect;
        }

        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public static class MenuListBean {

            private String menuId;
            private String menuName;

            public String getMenuId() {
                return menuId;
            }

            public String getMenuName() {
                return menuName;
            }
        }
    }
}
