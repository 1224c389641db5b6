// Stand-in for TUIKit's one-to-one chat screen (TUIC2CChatActivity), which TUICore.startActivity opens by
// that name. The kit's chat screens are not served and the IM service behind them can't be reached here.
// This one shows the chat's name and id from the bundle ContactUtils hands over, and an input with a send
// button; a message sent goes through the IM SDK stand-in, whose answer is shown.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.databinding.ChatActivityBinding;
import com.tencent.qcloud.tuikit.tuichat.databinding.ChatInputLayoutBinding;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

public class TUIC2CChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatActivityBinding binding = ChatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String chatId = getIntent().getStringExtra("chatId");
        boolean group = ContactUtils.isGroupChat(getIntent().getIntExtra("chatType", 1));
        ((TextView) findViewById(R.id.chat_name)).setText(getIntent().getStringExtra("chatName"));
        ((TextView) findViewById(R.id.chat_id)).setText(chatId);
        TextView answer = findViewById(R.id.chat_answer);
        ChatInputLayoutBinding input = ((InputView) findViewById(R.id.chat_input)).mViewBinding;
        input.sendBtn.setOnClickListener(v -> {
            String text = String.valueOf(input.chatMessageInput.getText()).trim();
            V2TIMManager.getInstance().sendTextMessage(text, group ? null : chatId, group ? chatId : null, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    answer.setText(text);
                    input.chatMessageInput.setText("");
                }

                @Override
                public void onError(int code, String desc) {
                    answer.setText(text + "\n" + ErrorMessageConverter.convertIMError(code, desc));
                }
            });
        });
    }
}
