package com.brimetor.art.base.widgets.expandable;

/**
 * Kinds of range a LinkRange can carry in expandable text.
 */
public enum LinkType {
    /**
     * Link.
     */
    LINK_TYPE,
    /**
     * Mention type.
     */
    MENTION_TYPE,
    /**
     * Self.
     */
    SELF,
    /**
     * Title.
     */
    TITLE,
    /**
     * Prefix mark.
     */
    PREFIX_MARK,
    /**
     * Prefix label.
     */
    PREFIX_LABEL;
}
