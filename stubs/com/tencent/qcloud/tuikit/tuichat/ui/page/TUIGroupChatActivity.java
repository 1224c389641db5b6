// Stand-in for TUIKit's group chat screen (TUIGroupChatActivity), which TUICore.startActivity opens by that
// name: the one-to-one stand-in, sending to the group of the bundle's chatId (chatType 2).
package com.tencent.qcloud.tuikit.tuichat.ui.page;

public class TUIGroupChatActivity extends TUIC2CChatActivity {
}
