/*
 * Holds a text and a list of LinkRange entries, each marking a span with start and end values and
 * a LinkType. It is a plain container with public fields and getters, and no logic beyond
 * assignment.
 */
package com.brimetor.art.base.widgets.expandable;

import java.util.List;

public class ExpandableText {
    public String text;
    public List<LinkRange> links;

    /**
     * 获取text
     *
     * @return text
     */
    public String getText() {
        return text;
    }

    /**
     * 获取links
     *
     * @return links
     */
    public List<LinkRange> getLinks() {
        return links;
    }


    /**
     * 设置text
     *
     * @param t 新的text
     */
    public void setText(String t) {
        this.text = t;
    }

    /**
     * 设置links
     *
     * @param l 新的links
     */
    public void setLinks(List<LinkRange> l) {
        this.links = l;
    }

    /**
     * The two constructors fill different fields. The one taking target and label leaves text
     * null, while the one taking text leaves target and label null, so readers should check
     * linkType or null before using them.
     */
    public static class LinkRange {
        public int start;
        public int end;
        public String text;
        public String label;
        public String target;

        public LinkType linkType;


        /**
         * 获取end
         *
         * @return end
         */
        public int getEnd() {
            return end;
        }

        /**
         * 获取target
         *
         * @return target
         */
        public String getTarget() {
            return target;
        }

        /**
         * 获取label
         *
         * @return label
         */
        public String getLabel() {
            return label;
        }


        /**
         * Sets start, end, target, label and linkType; text stays null.
         */
        public LinkRange(int start, int end, String target, String label, LinkType linkType){
            this.start = start;
            this.end = end;
            this.target = target;
            this.label = label;
            this.linkType = linkType;
        }

        /**
         * Sets start, end, text and linkType; target and label stay null.
         */
        public LinkRange(int start, int end, String text, LinkType linkType){
            this.start = start;
            this.end = end;
            this.text = text;
            this.linkType = linkType;
        }

        /**
         * 获取start
         *
         * @return start
         */
        public int getStart() {
            return start;
        }

        /**
         * 获取linkType
         *
         * @return linkType
         */
        public LinkType getLinkType() {
            return linkType;
        }

        /**
         * 获取text
         *
         * @return text
         */
        public String getText() {
            return text;
        }
    }
}
