package com.example.fox.bean;

import java.util.List;

/**
 * One filter group of a category (SEACHALL) with its entries.
 */
public class ApiFLPLSX {

    private String name;
    private List<InfosBean> infos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<InfosBean> getInfos() {
        return infos;
    }

    public void setInfos(List<InfosBean> infos) {
        this.infos = infos;
    }

    /**
     * One entry of a filter group; threecate_id is the value sent back.
     */
    public static class InfosBean {

        private String name;
        private String threecate_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThreecate_id() {
            return threecate_id;
        }

        public void setThreecate_id(String threecate_id) {
            this.threecate_id = threecate_id;
        }
    }
}
