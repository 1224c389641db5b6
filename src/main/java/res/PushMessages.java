/*
 * Holds string resource ids for push command results as constants. There is one per result code
 * for setting tags, binding an alias and unbinding one, and each command also has a success entry
 * and a fallback entry. The constants only copy R.string ids, so the texts live in the string
 * resources. A caller picks a constant by command and result code, and the private constructor
 * stops anyone from creating an instance.
 */
package res;

import art.i8.slhn.R;

/**
 * The string resources GeTuiSdkIntentService logs for each push command result code.
 */
public final class PushMessages {

    /**
     * Tag results: success, then a fallback for codes without their own entry, then one id per
     * numbered code.
     */
    public static final int setTagSuccess = R.string.push_set_tag_success;
    public static final int setTagDefault = R.string.push_set_tag_default;
    public static final int setTag20001 = R.string.push_set_tag_20001;
    public static final int setTag20002 = R.string.push_set_tag_20002;
    public static final int setTag20003 = R.string.push_set_tag_20003;
    public static final int setTag20004 = R.string.push_set_tag_20004;
    public static final int setTag20006 = R.string.push_set_tag_20006;
    public static final int setTag20008 = R.string.push_set_tag_20008;
    public static final int setTag20009 = R.string.push_set_tag_20009;
    public static final int setTag20010 = R.string.push_set_tag_20010;
    public static final int setTag20011 = R.string.push_set_tag_20011;
    /**
     * Alias binding results follow the same layout; their codes are in a different range from the
     * tag codes.
     */
    public static final int bindAliasSuccess = R.string.push_bind_alias_success;
    public static final int bindAliasDefault = R.string.push_bind_alias_default;
    public static final int bindAlias30001 = R.string.push_bind_alias_30001;
    public static final int bindAlias30002 = R.string.push_bind_alias_30002;
    public static final int bindAlias30003 = R.string.push_bind_alias_30003;
    public static final int bindAlias30005 = R.string.push_bind_alias_30005;
    public static final int bindAlias30006 = R.string.push_bind_alias_30006;
    public static final int bindAlias30007 = R.string.push_bind_alias_30007;
    public static final int bindAlias30008 = R.string.push_bind_alias_30008;
    /**
     * Unbinding has the same code numbers as binding but its own messages.
     */
    public static final int unbindAliasSuccess = R.string.push_unbind_alias_success;
    public static final int unbindAliasDefault = R.string.push_unbind_alias_default;
    public static final int unbindAlias30001 = R.string.push_unbind_alias_30001;
    public static final int unbindAlias30002 = R.string.push_unbind_alias_30002;
    public static final int unbindAlias30003 = R.string.push_unbind_alias_30003;
    public static final int unbindAlias30005 = R.string.push_unbind_alias_30005;
    public static final int unbindAlias30006 = R.string.push_unbind_alias_30006;
    public static final int unbindAlias30007 = R.string.push_unbind_alias_30007;
    public static final int unbindAlias30008 = R.string.push_unbind_alias_30008;
    /**
     * Not tied to a command result code like the constants above.
     */
    public static final int countedPayload = R.string.push_counted_payload;

    private PushMessages() {
    }
}
