/*
 * Holds two separate lists, lslist and rlist, whose entries share the same two string fields,
 * seach_id and vals.
 */
package com.example.fox.bean;

import java.util.List;

public class ApiSSYM {

    /**
     * Both lists stay null until their setters run, so callers must check for null before
     * iterating.
     */
    private List<LslistBean> lslist;
    private List<RlistBean> rlist;

    public List<LslistBean> getLslist() {
        return lslist;
    }

    public void setLslist(List<LslistBean> lslist) {
        this.lslist = lslist;
    }

    public List<RlistBean> getRlist() {
        return rlist;
    }

    public void setRlist(List<RlistBean> rlist) {
        this.rlist = rlist;
    }

    /**
     * RlistBean and LslistBean have identical fields but are distinct types, so an entry of one
     * list cannot be added to the other without copying it.
     */
    public static class RlistBean {
        /**
         * seach_id : 5
         * vals : SUP 傻瓜
         */

        private String seach_id;
        /**
         * vals can hold several words separated by a space, as in the sample above.
         */
        private String vals;

        public String getSeach_id() {
            return seach_id;
        }

        public void setSeach_id(String seach_id) {
            this.seach_id = seach_id;
        }

        public String getVals() {
            return vals;
        }

        public void setVals(String vals) {
            this.vals = vals;
        }
    }

    public static class LslistBean {
        /**
         * seach_id : 12
         * vals : DC
         */

        private String seach_id;
        private String vals;

        public String getSeach_id() {
            return seach_id;
        }

        public void setSeach_id(String seach_id) {
            this.seach_id = seach_id;
        }

        public String getVals() {
            return vals;
        }

        public void setVals(String vals) {
            this.vals = vals;
        }
    }
}
