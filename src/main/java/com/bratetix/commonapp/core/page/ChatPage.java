/*
 * Opens ChatActivity, which shows the NICKNAME extra of the intent given to start.
 */
package com.bratetix.commonapp.core.page;

import com.bratetix.commonapp.core.base.BasePage;
import com.bratetix.commonapp.module.chat.ChatActivity;

public class ChatPage extends BasePage {

    public ChatPage() {
        super(ChatActivity.class);
    }
}
