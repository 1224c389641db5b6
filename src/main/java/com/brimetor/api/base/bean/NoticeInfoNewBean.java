/*
 * Carries a notice payload as two lists: typed NoticeInfoTypeBean entries in content and untyped
 * entries in notices.
 */
package com.brimetor.api.base.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeInfoNewBean implements Serializable {

    private List<NoticeInfoTypeBean> content;
    /**
     * Because notices is a List<Object>, callers get no element type and must check each entry
     * before casting it.
     */
    private List<Object> notices;

    public List<NoticeInfoTypeBean> getContent() {
        return content;
    }

    public List<Object> getNotices() {
        return notices;
    }

    public void setContent(List<NoticeInfoTypeBean> content) {
        this.content = content;
    }

    public void setNotices(List<Object> notices) {
        this.notices = notices;
    }
}
