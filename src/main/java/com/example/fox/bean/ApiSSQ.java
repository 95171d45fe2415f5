/*
 * Holds one province of the region data as a three-level tree: the province, its cities, and each
 * city's districts, every level with a name and a code. A district is reached through
 * getCitylist().get(i).getArealist().get(j). Plain getters and setters; lists left unset stay
 * null.
 */
package com.example.fox.bean;

import java.util.List;

/**
 * A province of the asset ssqdata.json with its cities.
 */
public class ApiSSQ {

    private String name;
    /**
     * Codes are text, so any leading zeros are kept and comparisons must use equals.
     */
    private String code;
    private List<CitylistBean> citylist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistBean> citylist) {
        this.citylist = citylist;
    }

    /**
     * A city with its districts.
     */
    public static class CitylistBean {

        private String name;
        private String code;
        /**
         * Null rather than empty if never set, so code walking the tree should guard at each
         * level.
         */
        private List<ArealistBean> arealist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<ArealistBean> getArealist() {
            return arealist;
        }

        public void setArealist(List<ArealistBean> arealist) {
            this.arealist = arealist;
        }

        /**
         * A district.
         */
        public static class ArealistBean {

            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
