package com.example.fox.bean;

import java.util.List;

/**
 * The reviews of one goods (EAVLLIST): counts for the "with pictures" and "follow-up" tabs and
 * the page of reviews.
 */
public class ApiPJLB {

    private String tcount;
    private String zcount;
    private List<InfolistBean> infolist;

    public String getTcount() {
        return tcount;
    }

    public void setTcount(String tcount) {
        this.tcount = tcount;
    }

    public String getZcount() {
        return zcount;
    }

    public void setZcount(String zcount) {
        this.zcount = zcount;
    }

    public List<InfolistBean> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<InfolistBean> infolist) {
        this.infolist = infolist;
    }

    /**
     * One review of a goods: the reviewer, and the review with its follow-up and shop reply as
     * my reviews show them.
     */
    public static class InfolistBean extends ApiWDPJLB {

        private String nickname;
        private String headimgurl;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
